/*
 * Pairs an object with an int index as a key that matches the object by reference identity, not by
 * its equals.
 */
package app.barcode.result;

public final class IdentityKey {
    public final Object object;
    public final int index;

    public IdentityKey(Object obj, int i) {
        this.object = obj;
        this.index = i;
    }

    @Override
    public final boolean equals(Object compare) {
        if (!(compare instanceof IdentityKey)) {
            return false;
        }
        IdentityKey obj = (IdentityKey) compare;
        return this.object == obj.object && this.index == obj.index;
    }

    @Override
    public final int hashCode() {
        // Agrees with the == test in equals, e.g. identity hash 2 and index 3 give 131073.
        return System.identityHashCode(this.object) * 65535 + this.index;
    }
}
