package app.rpc.collect;

/**
 * Argument checks of the list iterators.
 */
public final class AppHost {

    /** Checks that 0 <= index <= size and returns the index. */
    public static int checkPositionIndex(int index, int size, String desc) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(desc + " (" + index + ") must be in 0.." + size);
        }
        return index;
    }
}
