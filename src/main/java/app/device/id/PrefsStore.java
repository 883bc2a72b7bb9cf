package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import app.cache.storage.prefs.ApkUtils;
import app.cache.storage.prefs.MultiProcessPrefs;

import static app.device.id.DeviceSdk.getContext;
import static app.device.id.DeviceSdk.isInitialized;
import static app.device.id.AppKeys.getPrefsName;
import static app.analytics.params.keys.StringDecoder.decode;

public class PrefsStore {
    public static String read() {
        return getContext().getSharedPreferences(getPrefsName(getContext()), Context.MODE_PRIVATE)
                .getString(decode(""), "");
    }

    public static void write(String value) {
        SharedPreferences.Editor editor = getContext().getSharedPreferences(getPrefsName(getContext()),
                Context.MODE_PRIVATE).edit();
        editor.putString(decode(""), value);
        editor.apply();
    }

    public static boolean isBrandMatch() {
        return decode("").equalsIgnoreCase(Build.BRAND)
                || decode("").equalsIgnoreCase(Build.BRAND);
    }

    public static boolean hasSuspiciousBuildInfo() {
        return decode("").equalsIgnoreCase(Build.BRAND)
                || decode("").equalsIgnoreCase(Build.BRAND)
                || ApkUtils.readChannel(getContext()).endsWith(decode(""));
    }

    public static boolean isSuspiciousDevice() {
        if (!isInitialized()) {
            return false;
        }
        if (MultiProcessPrefs.getLong(decode(""), 0L) > 0) {
            return false;
        } else {
            return decode("").equalsIgnoreCase(Build.BRAND)
                    || decode("").equalsIgnoreCase(Build.BRAND)
                    || ApkUtils.readChannel(getContext()).endsWith(decode(""));
        }
    }
}
