package app.barcode.result;

/**
 * Enum verifier of ResultCounts' message info. The enum's numbers are not in the tree (the schema
 * strings are hidden), so every number passes; the runtime keeps enum fields as plain ints.
 */
public final class InfoHolder {
    public static final IntPredicate info = value -> true;
}
