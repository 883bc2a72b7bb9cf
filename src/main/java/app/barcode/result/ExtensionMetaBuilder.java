/*
 * Builder that starts from the ExtensionMeta default instance, passed to the MessageBuilder2
 * constructor.
 */
package app.barcode.result;

public final class ExtensionMetaBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ExtensionMetaBuilder(ExtensionRegistry extensionRegistry) {
        super(ExtensionMeta.getDefaultInstance());
    }}
