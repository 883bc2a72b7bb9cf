/*
 * Dims a view that is held weakly, so the helper never keeps it alive. updateAlpha sets the alpha
 * for the enabled or disabled state at once and cancels any pending press update.
 * schedulePressAlpha posts a check 30 ms later that shows 0.3 while the view is pressed and full
 * opacity otherwise.
 */
package app.ui.dialog;

import android.view.View;

import java.lang.ref.WeakReference;

public class PressAlphaHelper {

    public WeakReference<View> viewRef;
    /**
     * When false, both methods do nothing.
     */
    public boolean enabled = true;
    public Runnable alphaRunnable = new Runnable() {
        @Override
        public void run() {
            View v = viewRef.get();
            if (v != null) {
                v.setAlpha(v.isPressed() ? 0.3f : 1.0f);
            }
        }
    };

    public PressAlphaHelper(View v) {
        this.viewRef = new WeakReference<View>(v);
    }

    public void updateAlpha(boolean enable) {
        if (enabled) {
            View view = viewRef.get();
            if (view != null) {
                view.removeCallbacks(alphaRunnable);
                // 1.0 when enabled, 0.4 when disabled.
                view.setAlpha(enable ? 1f : 0.4f);
            }
        }
    }

    public void schedulePressAlpha(boolean force) {
        if (enabled) {
            View view = viewRef.get();
            // Disabled views keep the alpha set by updateAlpha and get no press feedback.
            if (view != null && view.isEnabled()) {
                view.postDelayed(alphaRunnable, 30);
            }
        }
    }
}
