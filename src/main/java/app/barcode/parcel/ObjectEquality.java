/*
 * Null-safe equality: two nulls or the same reference are equal, and otherwise obj1.equals(obj2)
 * decides.
 */
package app.barcode.parcel;

public final class ObjectEquality extends EqualityBase {
    public static boolean areEqual(Object obj1, Object obj2) {
        if (obj1 != obj2) {
            if (obj1 == null) return false;
            if (!obj1.equals(obj2)) return false;
        }
        return true;
    }
}
