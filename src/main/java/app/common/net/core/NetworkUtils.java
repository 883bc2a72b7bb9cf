package app.common.net.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

import app.config.legacy.AppContext;

/**
 * The device's network state, and the app facts sent with the account requests.
 */
public class NetworkUtils {
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ConnectivityManager's type of the active network (TYPE_WIFI, TYPE_MOBILE, ...), -1 without one.
    public static byte getConnectionType(Context context) {
        if (context == null) return -1;
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : (byte) info.getType();
    }

    /** One app as the account requests report it: package name, signing certificate and version name. */
    public static class AppInfo {
        public String key;
        public byte[] bytes;
        public String value;
    }

    /** The app itself, with each certificate it is signed with. */
    public static ArrayList<AppInfo> getAppInfoList() {
        ArrayList<AppInfo> list = new ArrayList<>();
        Context context = AppContext.getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures == null ? new Signature[0] : info.signatures;
            for (Signature signature : signatures) {
                AppInfo app = new AppInfo();
                app.key = info.packageName;
                app.bytes = signature.toByteArray();
                app.value = info.versionName;
                list.add(app);
            }
        } catch (Exception ignored) {
        }
        return list;
    }
}
