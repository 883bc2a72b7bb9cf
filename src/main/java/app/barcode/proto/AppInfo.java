/*
 * Holds a message with two double fields, width and height, both 0.0 until set, on top of
 * GeneratedMessageBase. Class loading builds and registers one default instance. dynamicMethod
 * gives the base class that instance, fresh messages, LoadRequestBuilder builders or layout info,
 * and reads or records the memoized initialization flag.
 */
package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class AppInfo extends GeneratedMessageBase
    implements ConfigSource {
  public static final AppInfo DEFAULT_INSTANCE;
  public int bitField0;
  /**
   * Doubles start at 0.0, so getWidth and getHeight on the default instance both return 0.0.
   */
  public double width_;
  public double height_;
  public byte memoizedIsInitialized = 2;

  public double getWidth() {
    return this.width_;
  }

  public double getHeight() {
    return this.height_;
  }
  public static AppInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static AppInfo defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // 0: initialization state, 2: message info, 3: new message, 4: new builder, 5: default instance
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch(method - 1) {
    case 0:
      return memoizedIsInitialized;
    case 1:
    // Code 2 and unmatched codes store 0 when arg0 is null and 1 otherwise, then return null.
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
      return new AppInfo();
    case 4:
      return new LoadRequestBuilder((AppContext)null);
    case 5:
      return DEFAULT_INSTANCE;
    }
  }

  static {
    AppInfo instance = new AppInfo();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageBase.registerDefaultInstance(AppInfo.class, instance);
  }
}
