/*
 * Int predicate that accepts only 0 to 3, shared through a single INSTANCE.
 */
package app.barcode.result;

public final class KnownValueChecker implements IntPredicate {
    public static final IntPredicate INSTANCE = new KnownValueChecker();

    @Override
    public final boolean test(int value) {
        return value == 0 || value == 1 || value == 2 || value == 3;
    }
}
