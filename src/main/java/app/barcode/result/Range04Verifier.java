/*
 * Int predicate that is true only for 0 through 4, so 5 and -1 fail; INSTANCE holds it.
 */
package app.barcode.result;

public final class Range04Verifier implements IntPredicate {
    public static final IntPredicate INSTANCE = new Range04Verifier();

    @Override
    public final boolean test(int i) {
        return i == 0 || i == 1 || i == 2 || i == 3 || i == 4;
    }
}
