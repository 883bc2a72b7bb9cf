package app.barcode.result;

/**
 * Key of an extension field in a FrozenMap; frozen with the map.
 */
public interface MessageKey {
    void makeImmutable();
}
