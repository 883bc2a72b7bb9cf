package app.barcode.result;

/**
 * Source of message schema information; DefaultFactory is its plain implementation.
 */
public interface MessageInfoFactory {
    /** Enum verifier that ItemListMessage's message info names here: a number passes when CacheTable knows it. */
    IntPredicate INSTANCE = value -> CacheTable.lookupKind(value) != 0;
}
