/*
 * Builder whose constructor ignores its registry argument and always hands the base the empty
 * registry.
 */
package app.barcode.result;

public final class MessageBuilder extends MessageLiteBuilderBase implements MessageLiteOrBuilder {

    public MessageBuilder(ExtensionRegistry extensionRegistry){
        super(RegistryProvider.getEmptyRegistry());
    }

}
