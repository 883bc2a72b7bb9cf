/*
 * Builder class whose constructor passes ConfigFactory's default instance to the MessageBuilder2
 * superclass.
 */
package app.barcode.result;

public final class IntParcelHolderFactory extends MessageBuilder2 implements MessageLiteOrBuilder {
  public IntParcelHolderFactory(ValueTypeMap valueTypeMap) {
    super(ConfigFactory.getDefaultInstance());
  }
}
