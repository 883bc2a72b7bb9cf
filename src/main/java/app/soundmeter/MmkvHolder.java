/*
 * Holds a shared static MMKV store in kv, which nothing here assigns.
 */
package app.soundmeter;

import com.tencent.mmkv.MMKV;

public final class MmkvHolder {
  public static MMKV kv;

  static {
    new EmptyHolder();
  }

  public static final class EmptyHolder {
  }

}
