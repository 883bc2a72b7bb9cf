/*
 * Builder that starts from the ExtensionDefaults default instance, passed to the MessageBuilder2
 * constructor.
 */
package app.barcode.result;

public final class ExtensionRegistryBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ExtensionRegistryBuilder(ExtensionRegistry extensionRegistry) {
        super(ExtensionDefaults.getDefaultInstance());
    }}
