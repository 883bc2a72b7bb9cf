/*
 * Clips a view's drawing to a circle or a rounded rectangle with per-corner radii, and can outline
 * that shape with a colored stroke. init reads the styled attributes and must run first, because
 * it creates the path, bounds, region and paint that the other methods use. setBounds stores the
 * view size and rebuilds the path. draw then erases pixels outside that path and paints the
 * stroke. applyColorState picks a stroke color matching the view's state and passes it back to the
 * view.
 */
package app.analytics.params.core.base.widget.shape.clip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;

import app.util.ResourceIds;

/**
 * Helper class that performs the stroke and clipping operations.
 */
public class ShapeHelper {

    public interface StateListener {
        void onStateChanged(View view, boolean bool);
    }

    public StateListener colorSetter;
    public RectF bounds;
    public Region clipRegion;
    public Path path;
    public Paint paint;
    /**
     * Corner radii in the order Path.addRoundRect expects: an x,y pair each for top-left,
     * top-right, bottom-right, then bottom-left.
     */
    public float[] radii = new float[8];
    /**
     * When true, updatePath builds a circle instead of the rounded rectangle.
     */
    public boolean modelInfo = false;
    /**
     * Color that draw uses for the stroke; applyColorState does not write it here but hands its
     * chosen color to the view.
     */
    public int strokeColor;
    public int strokeWidth;
    public boolean clipEnabled;
    public boolean pending;
    /**
     * Holds the stroke color list's default color, or white when no list is set; applyColorState
     * falls back to it when no state entry matches.
     */
    public int detectorOptions;
    public ColorStateList strokeColorList;

    public void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ids);
        modelInfo = a.getBoolean(ResourceIds.indexOne, false);
        strokeColorList = a.getColorStateList(ResourceIds.indexSeven);
        if (strokeColorList != null) {
            strokeColor = strokeColorList.getDefaultColor();
            detectorOptions = strokeColorList.getDefaultColor();
        } else {
            strokeColor = Color.WHITE;
            detectorOptions = Color.WHITE;
        }
        strokeWidth = a.getDimensionPixelSize(ResourceIds.indexEight, 0);
        clipEnabled = a.getBoolean(ResourceIds.indexZero, false);
        int radius = a.getDimensionPixelSize(ResourceIds.indexTwo, 0);
        // Each corner attribute falls back to the shared radius, so a layout can set one radius
        // and then override single corners.
        int radiusTopLeft = a.getDimensionPixelSize(ResourceIds.indexFive, radius);
        int radiusTopRight = a.getDimensionPixelSize(ResourceIds.indexSix, radius);
        int radiusBottomLeft = a.getDimensionPixelSize(ResourceIds.indexThree, radius);
        int radiusBottomRight = a.getDimensionPixelSize(ResourceIds.indexFour, radius);
        // Recycle only after every attribute has been read, because the TypedArray cannot be used
        // afterward.
        a.recycle();

        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;

        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void draw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The stroke is centered on the path, so doubling the width gives strokeWidth pixels
            // on each side. Drawing it first with DST_OUT clears those pixels, so the colored
            // stroke drawn next replaces what lay under it rather than blending with it. Example:
            // a strokeWidth of 4 gives an 8-pixel line, 4 inside the shape and 4 outside.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);

            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }

        // The fill pass reuses the same paint, so its color, style and mode must all be reset
        // after the stroke pass.
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);

        Path drawPath = path;
        // Up to API 27 the path itself is drawn with DST_IN, which keeps only the pixels inside
        // it. Later versions instead erase, with DST_OUT, a rectangle the size of bounds minus the
        // path, which removes the same outside pixels.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

            drawPath = new Path();
            drawPath.addRect(0, 0, (int) bounds.width(), (int) bounds.height(), Path.Direction.CW);
            drawPath.op(path, Path.Op.DIFFERENCE);
        }

        canvas.drawPath(drawPath, paint);
    }


    /**
     * Only views that implement AbstractConverter receive a color. The state list mirrors the
     * view's flags; for example, an enabled, pressed, window-focused view gives state_enabled,
     * state_pressed and state_window_focused, which are then matched against the stroke color
     * list.
     */
    public void applyColorState(View view) {
        if (!(view instanceof AbstractConverter)) {
            return;
        }

        ArrayList<Integer> state = new ArrayList<>();
        if (view instanceof Checkable) {
            state.add(android.R.attr.state_checkable);
            if (((Checkable) view).isChecked()) {
                state.add(android.R.attr.state_checked);
            }
        }

        if (view.isEnabled()) {
            state.add(android.R.attr.state_enabled);
        }

        if (view.isFocused()) {
            state.add(android.R.attr.state_focused);
        }

        if (view.isPressed()) {
            state.add(android.R.attr.state_pressed);
        }

        if (view.isHovered()) {
            state.add(android.R.attr.state_hovered);
        }

        if (view.isSelected()) {
            state.add(android.R.attr.state_selected);
        }

        if (view.isActivated()) {
            state.add(android.R.attr.state_activated);
        }

        if (view.hasWindowFocus()) {
            state.add(android.R.attr.state_window_focused);
        }

        // A list that is not stateful has only one color, which init already stored, so no lookup
        // is made.
        if (strokeColorList != null && strokeColorList.isStateful()) {
            int[] stateArray = new int[state.size()];
            for (int i = 0; i < state.size(); i++) {
                stateArray[i] = state.get(i);
            }
            int color = strokeColorList.getColorForState(stateArray, detectorOptions);
            ((AbstractConverter) view).setStrokeColor(color);

        }
    }

    /**
     * Call this after init and whenever the view size changes; the path depends on both the size
     * and the view's current padding.
     */
    public void setBounds(View view, int viewWidth, int viewHeight) {
        bounds.set(0, 0, viewWidth, viewHeight);
        updatePath(view);
    }

    /**
     * Builds the clip shape inside the padded area of bounds and refreshes clipRegion from it.
     */
    public void updatePath(View view) {
        int viewWidth = (int) bounds.width();
        int viewHeight = (int) bounds.height();

        RectF rect = new RectF();
        rect.left = view.getPaddingLeft();
        rect.top = view.getPaddingTop();
        rect.right = viewWidth - view.getPaddingRight();
        rect.bottom = viewHeight - view.getPaddingBottom();

        path.reset();

        if (modelInfo) {
            // The radius is half the shorter side of the padded rectangle. Example: a 200x100 view
            // with 10px padding gives a 180x80 rectangle and a radius of 40, centered at (100,
            // 50).
            float radius = (rect.width() >= rect.height() ? rect.height() : rect.width()) / 2f;

            // The center comes from the full view size, not the padded rectangle, and uses integer
            // division, so an odd width of 201 gives x = 100.
            PointF center = new PointF(viewWidth / 2, viewHeight / 2);

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(viewWidth, viewHeight);
            } else {
                path.moveTo(rect.left, center.y - radius);
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }

        // clipRegion covers the area of the path, limited to the padded rectangle.
        Region region = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        clipRegion.setPath(path, region);
    }
}
