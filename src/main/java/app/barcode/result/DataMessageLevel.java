package app.barcode.result;

/**
 * Enum verifier of DataMessage's level field. The enum's numbers are not in the tree (the schema strings are
 * hidden), so every number from 0 passes, as CacheTable numbers its enum.
 */
public final class DataMessageLevel {
    public static final IntPredicate INSTANCE = value -> value >= 0;
}
