/*
 * Builder whose constructor hands MemoStore's shared instance to its superclass.
 */
package app.barcode.result;

public final class MessageLiteBase
        extends MessageBuilder2
        implements ConfigSource {

    public MessageLiteBase(ExtensionRegistry registry) {
        super(MemoStore.getInstance());
    }
}
