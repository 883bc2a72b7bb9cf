/*
 * Wraps a content drawable and paints a soft drop shadow around it, with corners from a
 * radial-gradient ring path and straight sides from a linear gradient. setShadowSize and
 * onBoundsChange only mark the state dirty. The next draw runs updateBounds, which shrinks the
 * content into the shadow margins and rebuilds the corner path, and then drawShadow paints four
 * corners and edges beneath the content. getPadding reports margins built from the same factors,
 * 1x horizontally and 1.5x vertically.
 */
package app.ui.shadow;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

import app.analytics.params.keys.StringDecoder;

@SuppressLint("RestrictedApi")
public class ShadowWrapperDrawable extends DrawableWrapperCompat {

    // 45 degrees
    public static final double COS_45 = Math.cos(Math.toRadians(45));

    /**
     * Set whenever sizes or bounds change; draw clears it after recomputing contentBounds and the
     * path, so layout waits until the next draw.
     */
    public boolean dirty = true;
    public boolean addPaddingForCorners = true;
    /**
     * Becomes true the first time a requested radius exceeds the max shadow size, and no shown
     * code sets it back.
     */
    public boolean clampedRadius = false;

    /**
     * Black at alpha 68, 20 and 0, running from darkest next to the content to fully transparent
     * at the outer shadow edge.
     */
    public final int startColor = Color.argb(68, 0, 0, 0);
    public final int midColor = Color.argb(20, 0, 0, 0);
    public final int endColor = Color.argb(0, 0, 0, 0);
    public final Paint cornerPaint;
    public final Paint edgePaint;
    /**
     * Area left for the content once the shadow margins are removed; the shadow is drawn around
     * this rectangle.
     */
    public final RectF contentBounds;

    public Path path;
    public float cornerRadius;
    public float maxShadowSize;
    /**
     * rawCornerRadius sets the path geometry and padding, while cornerRadius, the even and clamped
     * value from setShadowSize, feeds only drawShadow's scale factors.
     */
    public float rawCornerRadius;
    public float shadowSize;

    public ShadowWrapperDrawable(Resources resources, Drawable content,
                                 float radius, float shadowSize, float maxShadowSize) {
        super(content);

        cornerPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        rawCornerRadius = Math.round(radius);
        contentBounds = new RectF();

        edgePaint = new Paint(cornerPaint);

        edgePaint.setAntiAlias(false);

        // The shadowSize argument goes into setShadowSize's cornerRadius parameter, so it sets
        // cornerRadius and a shadowSize of 1.5 times that; radius only sets rawCornerRadius.
        setShadowSize(shadowSize, maxShadowSize);
    }

    /**
     * Vertical margin is 1.5x the max shadow size, plus optionally (1 - cos 45°) ≈ 0.293 of the
     * corner radius; e.g. max 8 and radius 10 give 12 + 2.93 = 14.93.
     */
    public static float calcVerticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float verticalOffset = maxShadowSize * 1.5f;
        if (addPaddingForCorners) {
            return (float) (verticalOffset + (1 - COS_45) * cornerRadius);
        } else {
            return verticalOffset;
        }
    }

    /**
     * Rounds, then lowers an odd result by one: 7.4 becomes 7 and then 6, while 8.6 becomes 9 and
     * then 8.
     */
    public static int toEvenInt(float value) {
        int i = Math.round(value);
        return i % 2 == 1 ? i - 1 : i;
    }

    /**
     * Horizontal margin is 1x the max shadow size, plus the same optional corner term.
     */
    public static float calcHorizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float horizontalOffset = maxShadowSize;
        if (addPaddingForCorners) {
            return (float) (horizontalOffset + (1 - COS_45) * cornerRadius);
        } else {
            return horizontalOffset;
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Layout is rebuilt at most once per draw however many changes came before it, and the
        // shadow is painted first so the content covers its inner part.
        if (dirty) {
            updateBounds(getBounds());
            dirty = false;
        }
        drawShadow(canvas);
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean getPadding(@NonNull Rect padding) {
        // Uses rawCornerRadius and rounds up; e.g. max 8 and radius 10 give 15 at the top and
        // bottom and 11 at the left and right.
        int vOffset = (int) Math.ceil(calcVerticalPadding(maxShadowSize, rawCornerRadius, addPaddingForCorners));
        int hOffset = (int) Math.ceil(calcHorizontalPadding(maxShadowSize, rawCornerRadius, addPaddingForCorners));
        padding.set(hOffset, vOffset, hOffset, vOffset);
        return true;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // Only marks the layout stale, without calling super; updateBounds sets the content's
        // bounds on the next draw.
        dirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);

        // The alpha goes to both shadow paints as well as to the wrapped drawable through super.
        if (cornerPaint != null) {
            cornerPaint.setAlpha(alpha);
        }

        if (edgePaint != null)  {
            edgePaint.setAlpha(alpha);
        }
    }

    /**
     * Builds a single quarter ring around the origin as the corner's arc centre: out from the
     * inner radius by shadowSize, round the outer arc, then back along the inner arc, with
     * EVEN_ODD fill leaving the band between them. drawShadow reuses this one path for all four
     * corners by rotating the canvas.
     */
    public final void buildCornerPath() {
        float innerRadius = rawCornerRadius;
        RectF innerBounds = new RectF(-innerRadius, -innerRadius, innerRadius, innerRadius);
        RectF outerBounds = new RectF(innerBounds);
        outerBounds.inset(-shadowSize, -shadowSize);

        if (path == null) {
            path = new Path();
        } else {
            path.reset();
        }

        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(-innerRadius, 0);
        path.rLineTo(-shadowSize, 0);
        // outer arc
        path.arcTo(outerBounds, 180f, 90f, false);
        // inner arc
        path.arcTo(innerBounds, 270f, -90f, false);
        path.close();

        // shadowRadius is innerRadius + shadowSize; the gradient is transparent inside the inner
        // arc and fades from startColor there to transparent at the outer arc. E.g. inner 10 and
        // shadow 12 give stops 0.455 and 0.727; if both are 0 the previous shader is kept.
        float shadowRadius = -outerBounds.top;
        if (shadowRadius > 0) {
            float startRatio = innerRadius / shadowRadius;
            float midRatio = startRatio + ((1 - startRatio) / 2);
            cornerPaint.setShader(new RadialGradient(0, 0, shadowRadius,
                    new int[]{0, startColor, midColor, endColor},
                    new float[]{0f, startRatio, midRatio, 1f},
                    Shader.TileMode.CLAMP
            ));
        }

        // edge shadow fades from the inner corner edge to the outer shadow edge
        edgePaint.setShader(new LinearGradient(0, innerBounds.top, 0, outerBounds.top,
                new int[]{startColor, midColor, endColor},
                new float[]{0f, .5f, 1f}, Shader.TileMode.CLAMP));

        edgePaint.setAntiAlias(false);
    }

    public void setShadowSize(float cornerRadius, float maxShadowSize) {
        // Negative sizes are rejected before any state changes.
        if (cornerRadius < 0 || maxShadowSize < 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        // E.g. (7.4, 5) gives cr 6 and ms 4, so the radius is clamped to 4 and shadowSize becomes
        // 6; an unchanged pair returns early without invalidating.
        final int cr = toEvenInt(cornerRadius);
        final int ms = toEvenInt(maxShadowSize);
        float newRadius = cr;
        if (cr > ms) {
            if (!clampedRadius) {
                clampedRadius = true;
            }
            newRadius = ms;
        }
        if (this.cornerRadius == newRadius && this.maxShadowSize == ms) {
            return;
        }
        this.cornerRadius = newRadius;
        this.maxShadowSize = ms;
        this.shadowSize = Math.round(newRadius * 1.5f);
        dirty = true;
        invalidateSelf();
    }

    /**
     * For each corner the canvas is translated to the inner corner point of contentBounds, scaled,
     * turned by a quarter turn per corner, and given the shared path; the edge rectangle after it
     * spans the straight side between two corners in that same turned frame.
     */
    public final void drawShadow(Canvas canvas) {
        final float edgeShadowTop = -rawCornerRadius - shadowSize;
        final float inset = rawCornerRadius;
        final boolean drawHorizontalEdges = contentBounds.width() - 2 * inset > 0;
        final boolean drawVerticalEdges = contentBounds.height() - 2 * inset > 0;
        // LT; without a corner radius the corners are drawn unscaled
        float emulatedShadowScale = inset > 0 ? inset / (cornerRadius - 0.50f * cornerRadius + inset) : 1f;
        // Each factor is inset / (k·cornerRadius + inset), with k 0.5 for x, 0.75 for the top and
        // 0 for the bottom, so the bottom factor is exactly 1 whenever inset > 0; e.g. inset 10
        // and cornerRadius 8 give 0.714 and 0.625.
        float emulatedShadowScaleY = inset > 0 ? inset / (cornerRadius - 0.25f * cornerRadius + inset) : 1f;
        float emulatedShadowScaleBtm = inset > 0 ? inset / (cornerRadius - 1f * cornerRadius + inset) : 1f;

        // Each save is matched by restoreToCount, so one corner's translate, scale and rotate
        // never reach the next.
        int saved = canvas.save();
        canvas.translate(contentBounds.left + inset, contentBounds.top + inset);
        canvas.scale(emulatedShadowScale, emulatedShadowScaleY);
        canvas.drawPath(path, cornerPaint);
        if (drawHorizontalEdges) {
            // Only the x scale is undone, so the edge keeps its full length but its thickness
            // still carries the y scale.
            canvas.scale(1 / emulatedShadowScale, 1f);
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.width() - 2 * inset, -rawCornerRadius, edgePaint);

        }
        canvas.restoreToCount(saved);
        // RB
        saved = canvas.save();
        // translate the canvas to the bottom right corner of the bounds
        canvas.translate(contentBounds.right - inset, contentBounds.bottom - inset);
        canvas.scale(emulatedShadowScale, emulatedShadowScaleBtm);
        // rotate the canvas 180 degrees to draw the bottom right corner
        canvas.rotate(180f);
        // the corner shadow path is drawn relative to top-left
        canvas.drawPath(path, cornerPaint);
        if (drawHorizontalEdges) {
            // undo the horizontal scale before drawing the edge
            canvas.scale(1 / emulatedShadowScale, 1f);
            // This bottom edge reaches -rawCornerRadius + shadowSize, which is shadowSize further
            // than the other three edges.
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.width() - 2 * inset, -rawCornerRadius + shadowSize, edgePaint);
        }
        canvas.restoreToCount(saved);
        // LB
        saved = canvas.save();
        // translate the canvas to the bottom left corner of the bounds
        canvas.translate(contentBounds.left + inset, contentBounds.bottom - inset);
        canvas.scale(emulatedShadowScale, emulatedShadowScaleBtm);
        // rotate the canvas 270 degrees to draw the bottom left corner
        canvas.rotate(270f);
        // the corner shadow path is drawn relative to top-left
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            // undo the vertical scale before drawing the edge
            canvas.scale(1 / emulatedShadowScaleBtm, 1f);
            // After the 270° turn the rectangle's x axis runs along the left side, so its length
            // is the content height minus both corner insets.
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.height() - 2 * inset, -rawCornerRadius, edgePaint);
        }
        canvas.restoreToCount(saved);
        // RT
        saved = canvas.save();
        // translate the canvas to the top right corner of the bounds
        canvas.translate(contentBounds.right - inset, contentBounds.top + inset);
        canvas.scale(emulatedShadowScale, emulatedShadowScaleY);
        // rotate the canvas 90 degrees to draw the top right corner
        canvas.rotate(90f);
        // the corner shadow path is drawn relative to top-left
        canvas.drawPath(path, cornerPaint);
        if (drawVerticalEdges) {
            // undo the vertical scale before drawing the edge
            canvas.scale(1 / emulatedShadowScaleY, 1f);
            // After the 90° turn the rectangle lies along the right side, spanning the content
            // height minus both corner insets.
            canvas.drawRect(0, edgeShadowTop,
                    contentBounds.height() - 2 * inset, -rawCornerRadius, edgePaint);
        }
        canvas.restoreToCount(saved);
    }

    /**
     * Needs a wrapped drawable, since getDrawable() is used directly. The bounds shrink by max
     * left and right and by 1.5x max top and bottom, without getPadding's corner term; e.g.
     * (0,0,200,100) with max 8 gives (8,12,192,88), truncated to ints for the content before the
     * path is rebuilt.
     */
    public final void updateBounds(Rect bounds) {
        float inset = maxShadowSize;
        float topBottom = maxShadowSize * 1.5f;
        contentBounds.set(bounds.left + inset, bounds.top + topBottom, bounds.right - inset, bounds.bottom - topBottom);
        Drawable content = getDrawable();
        content.setBounds((int) contentBounds.left, (int) contentBounds.top, (int) contentBounds.right, (int) contentBounds.bottom);
        buildCornerPath();
    }

}
