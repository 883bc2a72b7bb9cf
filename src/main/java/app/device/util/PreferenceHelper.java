/*
 * Reads and writes int and long values in one private SharedPreferences file used by every method
 * here.
 */
package app.device.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

  /**
   * Each call opens the same file by name in private mode, so values written through any helper
   * are visible to every getter.
   */
  public static SharedPreferences getSharedPreferences(Context context) {
    return context.getSharedPreferences("nox_pref", Context.MODE_PRIVATE);
  }

  public static void putInt(Context context, String key, int value) {
    SharedPreferences pref = getSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putInt(key, value);
    // apply saves asynchronously; the in-memory value is visible to later reads at once.
    editor.apply();
  }

  public static int getInt(Context context, String key, int dft) {
    return getSharedPreferences(context).getInt(key, dft);
  }

  public static void putLong(Context context, String key, long value) {
    SharedPreferences pref = getSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putLong(key, value);
    editor.apply();
  }

  public static long getLong(Context context, String key, long dft) {
    return getSharedPreferences(context).getLong(key, dft);
  }

}
