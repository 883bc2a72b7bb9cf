package app.barcode.result;

/**
 * Owner of NodeEntry entries: once made immutable, its entries refuse new values.
 */
public class OwnerMap {
    public boolean immutable;

    public void makeImmutable() {
        immutable = true;
    }

    public static void checkMutable(OwnerMap ownerMap) {
        if (ownerMap.immutable) {
            throw new UnsupportedOperationException();
        }
    }
}
