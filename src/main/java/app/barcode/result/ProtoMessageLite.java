/*
 * Message class whose single shared default instance is registered with GeneratedMessageBase when
 * the class loads. Its dynamicMethod answers numbered requests.
 */
package app.barcode.result;

import app.component.registry.vision.scanner.telemetry.UnusedMarker;

public final class ProtoMessageLite extends GeneratedMessageBase implements MessageLiteOrBuilder {
  public static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
  
  public int bitField;
  
  public UnusedMarker schema;
  
  /**
   * Starts as the empty list supplied by GeneratedMessageBase.
   */
  public ProtoList memoizedList = GeneratedMessageBase.emptyProtobufList();
  
  public ProtoMessage2 fieldSet;
  
  static {
    GeneratedMessageBase.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
  }
  
  public static ProtoMessageLite getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  public final Object dynamicMethod(int paramInt_G, Object paramObject0, Object paramObject1) {
    // The request code is shifted down by one. Code 1 returns the byte 1, code 3 builds the
    // message info, code 4 a new empty instance, code 5 a new ServiceLifecycleHolder and code 6
    // the default instance. Any other code returns null.
    switch (paramInt_G - 1) {
      case 0:
        return (byte)1;
      case 5:
        return DEFAULT_INSTANCE;
      case 2:
        Object[] objects = new Object[] { "", "", ProtoMessage.class, "", "" };
        return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 4:
        return new ServiceLifecycleHolder(null);
      case 3:
        return new ProtoMessageLite();
    } 
    return null;
  }
}
