package app.barcode.result;

/**
 * Extensions known when parsing; parsing with the empty registry keeps no extensions.
 */
public class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();

    public static ExtensionRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
