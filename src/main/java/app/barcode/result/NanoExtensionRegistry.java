/*
 * Differs from LiteExtensionRegistry only in its seed, a ProtoMessage2 default instance instead of
 * a new FieldSet.
 */
package app.barcode.result;

/**
 * Builder base that starts from ProtoMessage2.getDefaultInstance().
 */
public final class NanoExtensionRegistry extends MessageLiteBuilderBase implements MessageLiteOrBuilder {
    public NanoExtensionRegistry(ExtensionRegistry extensionRegistry) {
        super(ProtoMessage2.getDefaultInstance());
    }
}
