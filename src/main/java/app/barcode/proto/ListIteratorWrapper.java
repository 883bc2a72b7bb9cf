/*
 * Holds a message of six int fields and one boolean, all zero or false by default, built on
 * GeneratedMessageBase, with a default instance created and registered at class load. Unlike the
 * other messages here, it keeps no memoized initialization flag. dynamicMethod reports every
 * instance as initialized and returns null for any code it does not handle, including code 2.
 */
package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class ListIteratorWrapper extends GeneratedMessageBase
    implements ConfigSource {
  public static final ListIteratorWrapper DEFAULT_INSTANCE;
  public int bitField0;
  public int size_;
  public int end_;
  public int start_;
  public int count_;
  public int step_;
  public int index_;
  public boolean done_;

  public int getSize() {
    return this.size_;
  }

  public int getEnd() {
    return this.end_;
  }

  public int getStart() {
    return this.start_;
  }

  public int getCount() {
    return this.count_;
  }

  public int getStep() {
    return this.step_;
  }

  public int getIndex() {
    return this.index_;
  }

  public boolean isDone() {
    return this.done_;
  }
  public static ListIteratorWrapper getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static ListIteratorWrapper defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  // 0: always initialized, 2: message info, 3: new message, 4: new builder, 5: default instance
  @Override
  public final Object dynamicMethod(int method, Object arg0, Object arg1) {
    switch(method - 1) {
    case 0:
      // Constant 1: no per-instance flag is read or updated, so the answer never depends on the
      // message's contents.
      return (byte) 1;
    case 2:
      Object[] objects = new Object[]{"", "", "", "", "", "", "", ""};
      return newMessageInfo(DEFAULT_INSTANCE, "", objects);
    case 3:
      return new ListIteratorWrapper();
    case 4:
      return new CacheOptionsBuilder((AppContext)null);
    case 5:
      return DEFAULT_INSTANCE;
    // Code 2 and any unknown code return null and change no state.
    default:
      return null;
    }
  }

  static {
    ListIteratorWrapper instance = new ListIteratorWrapper();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageBase.registerDefaultInstance(ListIteratorWrapper.class, instance);
  }
}
