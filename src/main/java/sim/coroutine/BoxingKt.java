/*
 * Wraps boolean, int and long primitives into their boxed object types.
 */
package sim.coroutine;

public final class BoxingKt {

    public static final Boolean box(boolean z) {
        return z;
    }

    public static final Integer box(int i) {
        return new Integer(i);
    }

    public static final Long box(long j) {
        return new Long(j);
    }
}
