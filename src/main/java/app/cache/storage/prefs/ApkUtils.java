package app.cache.storage.prefs;

import android.content.Context;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

/**
 * The APK's channel, as the Application hands it to AppContext.initialize (DefaultAppInfo); "" where it has none.
 */
public final class ApkUtils {
    private static volatile String channel;

    public static String readChannel(Context context) {
        if (channel == null) {
            String c = DefaultAppInfo.getInstance().getApkChannel();
            if (c == null) {
                return "";
            }
            channel = c;
        }
        return channel;
    }

    public static List<String> readChannelList(Context context) {
        String c = readChannel(context);
        return TextUtils.isEmpty(c) ? Collections.<String>emptyList() : Collections.singletonList(c);
    }
}
