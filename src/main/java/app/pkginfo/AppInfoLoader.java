package app.pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Pair;

import app.download.cache.PageInfo;
import app.download.cache.SettingsStore;

/**
 * The stored update/promotion entry of a package as the prompt's AppInfo, with the entry itself.
 */
public class AppInfoLoader {

    /** Null when nothing is stored for the package. */
    public static Pair<AppInfo, PageInfo> find(Context context, String packageName) {
        PageInfo page = SettingsStore.find(context, packageName);
        if (page.port == -1) {
            return null;
        }
        PackageInfo info = null;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }
        AppInfo appInfo = new AppInfo(page, info);
        appInfo.local = packageName.equals(context.getPackageName());
        return new Pair<>(appInfo, page);
    }
}
