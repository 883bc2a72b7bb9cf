/*
 * Builds a single device description from the OS release, default locale, model and build id,
 * keeps only printable ASCII, and caches the result for the life of the process.
 */
package app.cache.util2;

import android.os.Build;

import java.util.Locale;

import app.analytics.params.keys.StringDecoder;

public class DeviceInfo {

    /**
     * Once set, this is returned as is, so later locale changes are not reflected unless it is
     * reset to null.
     */
    public static String cachedInfo;

    public static synchronized String getDeviceInfo() {
        if (cachedInfo != null) {
            return cachedInfo;
        }
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        // os version.
        String osVersion = Build.VERSION.RELEASE;
        // An empty release string is replaced by a decoded placeholder, so that segment is never
        // blank.
        if (osVersion.length() <= 0) {
            osVersion = StringDecoder.decode("");
        }
        builder.append(osVersion).append(StringDecoder.decode(""));
        // locale.
        builder.append(Locale.getDefault().toString()).append(StringDecoder.decode(""));
        // device model & build id.
        String model = Build.MODEL;
        // An empty model adds nothing, but the separators around it are still appended.
        if (model.length() > 0) {
            builder.append(model);
        }
        builder.append(StringDecoder.decode("")).append(Build.ID).append(StringDecoder.decode(""));
        // keep printable ASCII chars only.
        String info = builder.toString();
        return (cachedInfo = filterPrintable(info));
    }

    public static String filterPrintable(String str) {
        StringBuilder buf = new StringBuilder();
        for (int i = 0, N = str.length(); i < N; ++i) {
            char ch = str.charAt(i);
            // Only 0x20 through 0x7E pass. For example, a tab or "é" is dropped, so "Pixel\t7"
            // becomes "Pixel7".
            if (ch >= 0x20 && ch <= 0x7e) {
                buf.append(ch);
            }
        }
        return buf.toString();
    }

}
