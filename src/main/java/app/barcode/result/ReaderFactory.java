package app.barcode.result;

/**
 * Keeps no fields; the constructor still requires a MessageInfo.
 */
public final class ReaderFactory {
    public ReaderFactory(MessageInfo messageInfo) {
    }
}
