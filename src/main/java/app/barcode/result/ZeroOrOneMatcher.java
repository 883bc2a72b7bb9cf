/*
 * Shared stateless predicate that accepts only the integers 0 and 1.
 */
package app.barcode.result;

public final class ZeroOrOneMatcher implements IntPredicate {

    public static final IntPredicate INSTANCE = new ZeroOrOneMatcher();

    @Override
    public final boolean test(int i) {
        return i == 0 || i == 1;
    }
}
