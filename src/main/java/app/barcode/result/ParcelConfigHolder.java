/*
 * Builder class whose constructor passes ItemListMessage's default instance to the MessageBuilder2
 * superclass.
 */
package app.barcode.result;

public final class ParcelConfigHolder extends MessageBuilder2 implements MessageLiteOrBuilder {
  public ParcelConfigHolder(ValueTypeMap valueTypeMap) {
    super(ItemListMessage.getDefaultInstance());
  }
}
