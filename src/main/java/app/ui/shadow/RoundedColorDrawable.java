/*
 * Fills its bounds with a solid color, as a rounded rectangle once a positive radius is set, and
 * can draw a wrapped drawable centred on top. A radius set through setInset or applyInset is
 * stored as offset and creates the anti-aliased paint on first use. setColor keeps the color field
 * and the paint in step, and onBoundsChange centres the inner drawable.
 */
package app.ui.shadow;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundedColorDrawable extends InsetBoundsDrawable {

    public final Drawable drawable;
    public Paint paint;
    public @ColorInt int color;
    public int contentWidth, contentHeight;

    public RoundedColorDrawable(@ColorInt int color) {
        this(null, color);
    }

    public RoundedColorDrawable(Drawable drawable, @ColorInt int color) {
        super();
        this.drawable = drawable;
        setColor(color);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The stored offset doubles as the corner radius; with no radius, drawColor fills the
        // whole clip rather than the bounds, and the paint may still be null.
        if (offset > 0)
            canvas.drawRoundRect(bounds, offset, offset, paint);
        else
            canvas.drawColor(color);
        if (drawable != null)
            drawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {}

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @Override
    public InsetBoundsDrawable setInset(int inset, int offsetMode) {
        applyInset(inset, offsetMode);
        return this;
    }

    public RoundedColorDrawable applyInset(int radius, int offsetMode) {
        super.setInset(radius, offsetMode);
        // The paint is made once, only for a positive radius, and takes the current color; later
        // colors reach it through setColor.
        if (paint == null && radius > 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
        }
        return this;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
        if (paint != null) {
            paint.setColor(color);
        }
        invalidateSelf();
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        if (drawable != null) {
            // A positive contentWidth or contentHeight replaces the drawable's intrinsic size on
            // that axis.
            int intrinsicWidth = contentWidth > 0? contentWidth: drawable.getIntrinsicWidth();
            int intrinsicHeight = contentHeight > 0? contentHeight: drawable.getIntrinsicHeight();
            int boundsWidth = bounds.width();
            int boundsHeight = bounds.height();

            // The inner drawable is repositioned only when it fits strictly inside on both axes,
            // otherwise it keeps its earlier bounds; e.g. 24x24 inside 100x60 gives pX 38 and pY
            // 18.
            if (intrinsicWidth < boundsWidth && intrinsicHeight < boundsHeight) {
                int pX = (boundsWidth - intrinsicWidth) / 2;
                int pY = (boundsHeight - intrinsicHeight) / 2;
                drawable.setBounds(
                        bounds.left + pX,
                        bounds.top + pY,
                        bounds.right - pX,
                        bounds.bottom - pY
                );
            }
        }
    }
}
