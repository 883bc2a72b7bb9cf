package app.header.decor.view.impl;

/**
 * Transition of a sticky header's values as the next header pushes it.
 */
public final class StickyTransition {

    public interface Interpolator {
        /**
         * The value between v1 and v2 for the child's offset, given the states' offsets and the
         * parent's size.
         */
        int interpolate(int v1, int v2, int state1, int state2, int child, int parent);
    }
}
