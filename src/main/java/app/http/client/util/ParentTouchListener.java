/*
 * Implements a touch listener that acts only on ViewGroup targets and leaves every other view's
 * touches unhandled.
 */
package app.http.client.util;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class ParentTouchListener implements View.OnTouchListener {
    // Keeps the parent from intercepting touches while this view is pressed or moved.
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        int action = motionEvent.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN: the listener passes the event to the view's own
        // onTouchEvent and returns true, so the view keeps receiving the rest of the gesture.
        if (action == 0) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            view.onTouchEvent(motionEvent);
            return true;
        } else if (action == 1 || action == 3) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        } else if (action != 2) {
            return false;
        } else {
            // On ACTION_MOVE (2) the request is repeated on every move, but false is returned so
            // the view's own touch handling still runs.
            view.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }
}
