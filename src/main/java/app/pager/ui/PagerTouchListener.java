/*
 * Handles touches on the pager so that a drag stays with it. On down and move it tells the parent
 * not to intercept; on up or cancel it hands interception back. Only the down event is consumed.
 */
package app.pager.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.params.keys.StringDecoder;

/** Keeps the parent from intercepting touches while the pager is being dragged. */
public final class PagerTouchListener implements View.OnTouchListener {
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
		Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
		// Views that are not ViewGroups are left alone, and the event passes on unhandled.
		if (!(view instanceof ViewGroup)) {
			return false;
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(true);
				// The down event is fed to the view and consumed, so the view itself starts
				// tracking the gesture.
				view.onTouchEvent(event);
				return true;
			case MotionEvent.ACTION_MOVE:
				((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(true);
				// Returning false leaves the move to the view's own touch handling.
				return false;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				((ViewGroup) view).getParent().requestDisallowInterceptTouchEvent(false);
				return false;
		}
		return false;
	}
}
