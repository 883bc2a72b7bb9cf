/*
 * Shows a notification's RemoteViews as a floating popup window that the user can tap, swipe away
 * or dismiss by touching outside it. The content is inflated from the RemoteViews into a
 * ShadowFrameLayout, and tapping it sends the notification's content intent and then plays the
 * exit animation. Touches go through a ViewDragHelper whose DragCallback locks each drag to one
 * axis and fades the content as it moves sideways. On release the callback either settles the
 * content back to the origin or sends it off screen, and once the drag goes idle away from the
 * origin the popup closes at once.
 */
package app.ads.popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import androidx.customview.widget.ViewDragHelper;

import app.analytics.params.keys.StringDecoder;
import app.util.ToastCompat;

/**
 * Takes a RemoteViews and Notification in its only constructor, so it cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
public class NotificationPopupView extends PopupView implements DialogInterface.OnDismissListener {

    /**
     * Notified from DragCallback when a drag starts or the drag state changes while the content
     * sits at the origin.
     */
    public StateDraggingListener dragListener;
    public final ViewDragHelper dragHelper;
    public Context context;
    public final RemoteViews remoteViews;
    public Notification notification;

    public NotificationPopupView(Context context, RemoteViews remoteViews, Notification notification) {
        super(context);
        this.context = context;
        this.remoteViews = remoteViews;
        this.notification = notification;
        // A sensitivity of 0.5 doubles the helper's touch slop, so a drag needs twice the usual
        // movement before it starts.
        this.dragHelper = ViewDragHelper.create(this, 0.5f, new DragCallback(context));
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a settle is running, invalidating each frame makes computeScroll run again until
        // the content reaches its target; postInvalidateOnAnimation needs API 16, hence the guard.
        if (dragHelper.continueSettling(true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_OUTSIDE arrives only because getWindowLayoutParams sets FLAG_WATCH_OUTSIDE_TOUCH.
        if (ev.getActionMasked() == MotionEvent.ACTION_OUTSIDE) {
            dismissAnimated();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Dialog dismissal closes the popup right away, without the exit animation.
        dismissNow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Ending the gesture resets the helper and declines interception, so a plain tap
                // still reaches the content's click listener.
                dragHelper.cancel();
                return false;
            default:
                return dragHelper.shouldInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view and its drag helper.
        return true;
    }

    public void setStateDraggingListener(StateDraggingListener listener) {
        dragListener = listener;
    }

    @Override
    public void abortDrag() {
        dragHelper.abort();
    }

    @Override
    public AnimatorSet createEnterAnimator() {
        // The content starts 40 px up and left of its place and fully transparent, then overshoots
        // slightly before resting at the origin.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_Y, -40.0f, 0.0f);
        ObjectAnimator translateX = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X, -40.0f, 0.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 0, 1f);
        AnimatorSet enterAnimator = new AnimatorSet();
        enterAnimator.play(alpha).with(translateY).with(translateX);
        enterAnimator.setDuration(400L);
        enterAnimator.setInterpolator(new OvershootInterpolator());
        return enterAnimator;
    }

    @Override
    public WindowManager.LayoutParams getWindowLayoutParams() {
        WindowManager.LayoutParams lp = super.getWindowLayoutParams();
        // Wrapping the height keeps the window only as tall as the popup, and the non-focusable,
        // non-touch-modal flags let keys and outside touches reach whatever is behind it.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE;
        return lp;
    }

    @Override
    public AnimatorSet createExitAnimator() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(contentView, View.ALPHA, 1, 0);
        // The exit slides the content 500 px to the right while it fades out, speeding up over 300
        // ms.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(contentView, View.TRANSLATION_X,
                0, 500.0f);
        AnimatorSet exitSet = new AnimatorSet();
        exitSet.play(alpha).with(translateX);
        exitSet.setInterpolator(new AccelerateInterpolator());
        exitSet.setDuration(300L);
        return exitSet;
    }

    public void clearDragListener() {
        if (dragListener != null) dragListener = null;
    }

    public final View inflateRemoteView() {
        // The popup is passed as the parent for layout parameters; with no RemoteViews there is no
        // content to show.
        return remoteViews != null ? remoteViews.apply(context, this) : null;
    }

    @Override
    public View createContentView() {
        View contentView = inflateRemoteView();
        if (contentView == null) return null;
        FrameLayout frame = new ShadowFrameLayout(context);
        frame.addView(contentView);
        final PendingIntent contentIntent = notification.contentIntent;
        // A failed send, for example of a cancelled intent, is swallowed and the popup is still
        // dismissed.
        if (contentIntent != null) {
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        contentIntent.send();
                    } catch (Exception ignored) {
                    }
                    dismissAnimated();
                }
            });
        }
        return frame;
    }

    public class DragCallback extends ViewDragHelper.Callback {

        /**
         * The minimum combined x and y release speed, in px/s, that sends the content off screen;
         * 200 dp at density 2 gives 400 px/s.
         */
        public final int settleThreshold;
        // Locks dragging to the first axis moved on: TRUE = horizontal, FALSE = vertical, null = not yet decided
        public Boolean axisLock;
        public Interpolator interpolator = new DecelerateInterpolator(2.0f);
        // Set once the view has been dragged more than a quarter of the popup's size
        public boolean dismissable;

        public DragCallback(Context context) {
            settleThreshold = ToastCompat.dpToPx(context, 200.0f);
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Whichever clamp runs first in a gesture fixes the axis, and the other axis is then
            // pinned to 0.
            if (axisLock != null && axisLock == false) return 0;
            axisLock = true;
            return left;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (axisLock != null && axisLock == true) return 0;
            axisLock = false;
            return top;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // Non-zero ranges let the helper detect drags on both axes.
            return getMeasuredWidth();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return getMeasuredHeight();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // Each new capture clears the axis lock, so every gesture chooses its own axis.
            axisLock = null;
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            View contentView = getChildAt(0);
            if (contentView == null) return;
            final int top = contentView.getTop();
            final int left = contentView.getLeft();
            if (state == ViewDragHelper.STATE_DRAGGING || (top == 0 && left == 0)) {
                if (dragListener != null) dragListener.onDragStateChanged();
            }
            if (state == ViewDragHelper.STATE_IDLE) {
                // An idle stop with any vertical offset, or more than 200 px sideways (for example
                // left = -250), closes the popup immediately; left = 150 with top = 0 leaves it
                // where it is.
                if (top != 0 || Math.abs(left) > 200)
                    dismissNow();
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            View contentView = getChildAt(0);
            if (contentView == null) return;
            // With a width of 1000 and left = 500, the decelerate curve gives 1 - 0.5^4 = 0.9375,
            // so alpha is 0.0625.
            contentView.setAlpha(1.0f - interpolator.getInterpolation((float) left / getMeasuredWidth()));
            // With a width of 1000, dragging to left = 260 passes the quarter mark of 250.
            dismissable = Math.abs(left) > getMeasuredWidth() / 4 || Math.abs(top) > getMeasuredHeight() / 4;

            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // Example at 400 px/s: a release at xvel 300 and yvel 50 sums to 350, so an undragged
            // view snaps back to 0,0.
            if (!dismissable && (Math.abs(xvel) + Math.abs(yvel)) < settleThreshold) {
                dragHelper.settleCapturedViewAt(0, 0);
            } else {

                if (yvel < 0) {
                    dragHelper.settleCapturedViewAt(releasedChild.getLeft(), -getMeasuredHeight());
                }

                // A rightward release settles the content one full width to the right; otherwise
                // it settles one full width to the left.
                if (xvel > 0) {
                    dragHelper.settleCapturedViewAt(getMeasuredWidth(), 0);
                } else {
                    dragHelper.settleCapturedViewAt(-getMeasuredWidth(), 0);
                }
            }
            invalidate();
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // The only child, the content frame, can always be captured.
            return true;
        }
    }

    public interface StateDraggingListener {
        void onDragStateChanged();
    }
}
