package app.barcode.result;

/**
 * Keeps no fields; the constructor still requires the extension it was made for.
 */
public final class ReaderFactory {
    public ReaderFactory(GeneratedExtension messageInfo) {
    }
}
