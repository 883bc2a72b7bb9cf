/*
 * Holds a message with two string fields, an id and a value, both empty until set, built on
 * GeneratedMessageBase. When the class loads, one default instance is created and registered.
 * dynamicMethod gives the base class that instance, new messages, ApiTask builders and layout
 * info, and reads or records the memoized initialization flag.
 */
package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class ActionCallback extends GeneratedMessageBase
    implements ConfigSource {
  public static final ActionCallback DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * 2 means initialization has not been checked yet, and dynamicMethod overwrites it with 0 or 1.
   */
  public byte memoizedIsInitialized = 2;
  public String id_ = "";
  public String value_ = "";

  public String getId() {
    return this.id_;
  }

  public String getValue() {
    return this.value_;
  }
  public static ActionCallback getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Returns the same shared object as getDefaultInstance.
   */
  public static ActionCallback defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // 0: initialization state, 2: message info, 3: new message, 4: new builder, 5: default instance
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch(method - 1) {
    case 0:
      return memoizedIsInitialized;
    case 1:
    // Reached for code 2 and for any code outside 1 to 6, and records whether arg0 is null.
    default:
      if (arg0 == null) {
        memoizedIsInitialized = 0;
      } else {
        memoizedIsInitialized = 1;
      }

      return null;
    case 2:
      Object[] objects = new Object[]{"", "", ""};
      return newMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ActionCallback();
    case 4:
      return new ApiTask((AppContext)null);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }

  static {
    ActionCallback instance = new ActionCallback();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageBase.registerDefaultInstance(ActionCallback.class, instance);
  }
}
