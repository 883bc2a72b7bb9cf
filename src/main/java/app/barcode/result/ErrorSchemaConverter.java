package app.barcode.result;

/**
 * The lite runtime's extension schema (ExtensionSchemaLoader.LITE).
 */
public final class ErrorSchemaConverter extends FrozenValueStub<Object> {
}
