/*
 * Builder class whose constructor passes ProtoMessageLite's shared default instance to the
 * MessageBuilder2 superclass.
 */
package app.barcode.result;

public final class ServiceLifecycleHolder extends MessageBuilder2 implements MessageLiteOrBuilder {
  public ServiceLifecycleHolder(ExtensionRegistry extensionRegistry) {
    super(ProtoMessageLite.getDefaultInstance());
  }
}
