/*
 * Builder base seeded with a new FieldSet from FieldSet.newInstance(), passed straight to
 * MessageLiteBuilderBase.
 */
package app.barcode.result;

public final class LiteExtensionRegistry extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public LiteExtensionRegistry(ExtensionRegistry extensionRegistry) {
        super(FieldSet.newInstance());
    }
}
