/*
 * Receives raw motion events, touch-down and touch-up notices, and scroll deltas.
 */
package app.layout.margin.api;

import android.view.MotionEvent;

public interface TouchListener {

    void onTouch(MotionEvent ev);

    void onTouchDown();

    void onTouchUp();

    void onScroll(MotionEvent ev, float dx, float dy);
}
