/*
 * Clips an ImageView's drawing to a rounded rectangle, with either one radius for all corners or a
 * separate radius for each. initAttributes loads the radii from layout attributes and mirrors the
 * per-corner ones into the eight-entry radii array that Path.addRoundRect takes, and the corner
 * setters keep that array in step. onSizeChanged stores the view bounds, and onDraw rebuilds the
 * clip path from those bounds and the current radii before the ImageView draws.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.LinkedHashMap;

import app.res.AttrIds;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RoundedImageView extends AppCompatImageView {
    private static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public final Path clipPath = new Path();
    public float leftBottomRadius;
    public float leftTopRadius;
    public float radius;
    /**
     * Covers the whole view from (0, 0) to the size given in onSizeChanged, ignoring padding; it
     * stays empty until the first size change.
     */
    public RectF rect = new RectF();
    public final float[] radii = new float[8];
    public float rightBottomRadius;
    public float rightTopRadius;

    public final void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIds.roundedImageView);
        // All radii are dimensions in pixels, defaulting to 0 when an attribute is absent.
        this.radius = typedArray.getDimension(AttrIds.roundedImageViewRadius, 0.0f);
        this.leftTopRadius = typedArray.getDimension(AttrIds.roundedImageViewLeftTopRadius, 0.0f);
        this.rightTopRadius = typedArray.getDimension(AttrIds.roundedImageViewRightTopRadius, 0.0f);
        this.leftBottomRadius = typedArray.getDimension(AttrIds.roundedImageViewLeftBottomRadius, 0.0f);
        this.rightBottomRadius = typedArray.getDimension(AttrIds.roundedImageViewRightBottomRadius, 0.0f);
        // radii layout: top-left, top-right, bottom-right, bottom-left (x, y each)
        this.radii[0] = this.leftTopRadius;
        this.radii[1] = this.leftTopRadius;
        this.radii[2] = this.rightTopRadius;
        this.radii[3] = this.rightTopRadius;
        this.radii[4] = this.rightBottomRadius;
        this.radii[5] = this.rightBottomRadius;
        this.radii[6] = this.leftBottomRadius;
        this.radii[7] = this.leftBottomRadius;
        typedArray.recycle();
    }

    /**
     * Each corner setter writes its field and both the x and y entries of its corner; none
     * requests a redraw, so the new shape shows on the next onDraw.
     */
    public final void setLeftTopRadius(float topRadius) {
        this.leftTopRadius = topRadius;
        this.radii[0] = topRadius;
        this.radii[1] = topRadius;
    }

    public final void setRightTopRadius(float topRadius) {
        this.rightTopRadius = topRadius;
        this.radii[2] = topRadius;
        this.radii[3] = topRadius;
    }

    public final void setLeftBottomRadius(float bottomRadius) {
        this.leftBottomRadius = bottomRadius;
        this.radii[6] = bottomRadius;
        this.radii[7] = bottomRadius;
    }

    public final void setRightBottomRadius(float bottomRadius) {
        this.rightBottomRadius = bottomRadius;
        this.radii[4] = bottomRadius;
        this.radii[5] = bottomRadius;
    }

    /**
     * A non-zero value overrides all four corner radii in onDraw; setting it back to 0 brings them
     * back.
     */
    public final void setRadius(float radius) {
        this.radius = radius;
    }

    @java.lang.Override()
    public void onDraw(Canvas canvas) {
        // With no drawable this method neither clips nor draws.
        if (getDrawable() == null) {
            return;
        }
        // addRoundRect appends to the path, so without this reset each draw would stack another
        // shape onto the clip.
        this.clipPath.reset();
        // a non-zero uniform radius takes precedence over the per-corner radii
        if (this.radius != 0.0f) {
            this.clipPath.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
        } else {
            // e.g. leftTop 16 and all others 0 give radii {16,16,0,0,0,0,0,0}, so only the
            // top-left corner is rounded.
            this.clipPath.addRoundRect(this.rect, this.radii, Path.Direction.CW);
        }
        // The clip must be set before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(this.clipPath);
        super.onDraw(canvas);
    }

    @java.lang.Override()
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.rect = new RectF(0.0f, 0.0f, w, h);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new LinkedHashMap<>();
        // Radii are read once here; after construction only the setters change them.
        initAttributes(attrs);
    }

    // mask bits 2 and 4 select the default values for attrs and defStyleAttr
    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker mp) {
            this();
        }
    }
}
