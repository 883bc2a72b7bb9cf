/*
 * Abstract drawable that mirrors its bounds into a float rectangle reshaped by a mode: setInset
 * stores an offset and a mode, and onBoundsChange applies them.
 */
package app.ui.shadow;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class InsetBoundsDrawable extends Drawable {

    public int offsetMode = 0;
    public int offset;
    public int inset;
    public RectF bounds;

    public InsetBoundsDrawable() {
        bounds = new RectF();
    }

    public InsetBoundsDrawable setInset(int inset) {
        setInset(inset, 0);
        return this;
    }

    public InsetBoundsDrawable setInset(int inset, int offsetMode) {
        // Non-positive values are ignored, keeping the earlier offset and mode.
        if (inset > 0) {
            this.offset = inset;
            this.offsetMode = offsetMode;
        }
        return this;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Mode -2 raises the top edge by offset, -1 lowers the bottom edge, and any other mode
        // shrinks every side by inset; e.g. bounds (0,0,100,50) with offset 8 and mode -2 give
        // (0,-8,100,50).
        switch (offsetMode) {
            case -2:
                this.bounds.set(bounds.left, bounds.top - offset, bounds.right , bounds.bottom);
                break;
            case -1:
                this.bounds.set(bounds.left, bounds.top, bounds.right, bounds.bottom + offset);
                break;
            default:
                this.bounds.set(
                        bounds.left + inset,
                        bounds.top + inset,
                        bounds.right - inset,
                        bounds.bottom - inset
                );
                break;
        }
    }
}
