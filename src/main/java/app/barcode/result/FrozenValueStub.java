package app.barcode.result;

/**
 * Schema of a message's extensions; ExtensionSchemaLoader holds the lite one (ErrorSchemaConverter)
 * and, where the full runtime is on the class path, its subclass.
 */
public abstract class FrozenValueStub<T> {
}
