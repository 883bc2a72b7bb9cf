/*
 * Looks up an app's icon and display label through the PackageManager, falling back quietly when
 * the package cannot be resolved.
 */
package app.device.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import common.model.app.AppInfo;

public class PackageUtil {

  /**
   * Returns null instead of throwing when the package is not installed or the lookup fails.
   */
  @Nullable
  public static Drawable getAppIcon(Context context, String packageName) {
    try {
      PackageManager pm = context.getPackageManager();
      return pm.getApplicationIcon(packageName);
    } catch (Exception e) {
    }
    return null;
  }

  /**
   * appInfo must be non-null: a non-empty customLabel wins; otherwise the installed label is
   * looked up, and any lookup failure falls back to packageName itself.
   */
  public static CharSequence getAppLabel(Context context, String packageName, AppInfo appInfo) {
    if (!(TextUtils.isEmpty(appInfo.customLabel))) {
      return appInfo.customLabel;
    }
    try {
      PackageManager pm = context.getPackageManager();
      ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
      return pm.getApplicationLabel(info);
    } catch (Exception e) {
    }
    return packageName;
  }
}
