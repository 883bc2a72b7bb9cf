/*
 * Read-only view shared by messages and builders: an initialization check and access to the type's
 * default instance.
 */
package app.barcode.result;

public interface MessageLiteOrBuilder {
    public boolean isInitialized();
    Recorder getDefaultInstanceForType();
}
