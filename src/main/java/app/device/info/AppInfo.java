package app.device.info;

import android.content.Context;

/**
 * The app's own package facts.
 */
public class AppInfo {
    // The installed version name, "" when unknown.
    public static String getAppVersion() {
        Context context = app.common.net.AppInfo.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }
}
