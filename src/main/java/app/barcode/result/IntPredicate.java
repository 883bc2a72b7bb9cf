package app.barcode.result;

/**
 * Tells whether a number is a known value of an enum field.
 */
public interface IntPredicate {
    boolean test(int value);
}
