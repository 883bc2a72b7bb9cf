/*
 * Abstract base whose final methods query attachment, attach to a FrameLayout returning a long,
 * and detach.
 */
package app.layout.margin.navbar;

import android.widget.FrameLayout;

public abstract class NavigationBarBase {

    public final boolean isAttached() {
        throw null;
    }

    public final long attach(FrameLayout layout) {
        throw null;
    }

    public final void detach() {
        throw null;
    }
}
