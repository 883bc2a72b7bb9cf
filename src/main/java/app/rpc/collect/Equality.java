/*
 * Null-safe equality helper built on equals.
 */
package app.rpc.collect;

public final class Equality extends ObjectBase {

    public static boolean equal(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        // Two nulls match through the identity check above; a single null never matches.
        return obj != null && obj.equals(obj2);
    }

}
