package app.ads.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A view shown in its own window on top of the app (the in-app notification popup's base): show() adds it to
 * the window manager with the subclass's content and enter animation; dismissAnimated() plays the exit animation
 * first, dismissNow() removes it at once; the dismiss listener hears either.
 */
public abstract class PopupView extends FrameLayout {
    public interface DismissListener {
        void onDismiss();
    }

    public View contentView;
    public DismissListener dismissListener;
    public boolean showing;

    public PopupView(Context context) {
        super(context);
    }

    public abstract View createContentView();

    public abstract AnimatorSet createEnterAnimator();

    public abstract AnimatorSet createExitAnimator();

    public abstract void abortDrag();

    public WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.TOP;
        lp.format = PixelFormat.TRANSLUCENT;
        return lp;
    }

    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public final WindowManager windowManager() {
        return (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
    }

    public void show() {
        if (showing) {
            return;
        }
        contentView = createContentView();
        if (contentView == null) {
            return;
        }
        addView(contentView);
        windowManager().addView(this, getWindowLayoutParams());
        showing = true;
        createEnterAnimator().start();
    }

    public void dismissAnimated() {
        if (!showing) {
            return;
        }
        abortDrag();
        AnimatorSet exit = createExitAnimator();
        exit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissNow();
            }
        });
        exit.start();
    }

    public void dismissNow() {
        if (!showing) {
            return;
        }
        showing = false;
        windowManager().removeViewImmediate(this);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /** Back to the state before show(), so the view may be shown again. */
    public void reset() {
        removeAllViews();
        contentView = null;
        setTranslationX(0);
        setTranslationY(0);
        setAlpha(1f);
    }
}
