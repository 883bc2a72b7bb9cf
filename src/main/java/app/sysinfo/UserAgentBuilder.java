/*
 * Builds a user agent string. A prefix is made once and cached in userAgentCache: StringDecoder
 * strings, the Android release, the first default locale, the model, the build ID, the
 * package-name CRC32, the app version and 'M'. Each call then appends a fresh random long and
 * keeps only printable ASCII.
 */
package app.sysinfo;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.os.LocaleListCompat;

import java.util.Random;
import java.util.zip.CRC32;

import app.device.info.AppInfo;
import app.analytics.params.keys.StringDecoder;

public class UserAgentBuilder {
    /**
     * Seeded with the current time in milliseconds, so the suffix varies between calls and between
     * launches.
     */
    public static Random random = new Random(System.currentTimeMillis());
    public static String userAgentCache = "";

    public static String buildUserAgent(Context context) {
        StringBuilder builder = new StringBuilder();

        // An empty cache means the prefix is not built yet; later calls reuse it and skip all
        // Build and locale lookups.
        if (TextUtils.isEmpty(userAgentCache)) {
            builder.append(StringDecoder.decode(""));

            String versionName = Build.VERSION.RELEASE;
            if (TextUtils.isEmpty(versionName)) {
                versionName = StringDecoder.decode("");
            }
            builder.append(versionName);

            builder.append(StringDecoder.decode(""));
            builder.append(LocaleListCompat.getDefault().get(0).toString());

            builder.append(StringDecoder.decode(""));

            String manufacturer = Build.MODEL;
            if (!TextUtils.isEmpty(manufacturer)) {
                builder.append(manufacturer);
            }

            builder.append(StringDecoder.decode(""));

            builder.append(Build.ID);

            String packageName = context.getPackageName();

            CRC32 crC32 = new CRC32();
            crC32.update(packageName.getBytes());
            builder.append(crC32.getValue());
            builder.append(AppInfo.getAppVersion());

            builder.append('M');

            userAgentCache = builder.toString();
        } else {
            builder.append(userAgentCache);
        }

        // nextLong may be negative; the '-' sign survives filtering because it is printable.
        builder.append(random.nextLong());
        return filterPrintable(builder.toString());
    }

    public static String filterPrintable(String text) {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Keeps 32 (space) through 126 (tilde); e.g. a model name containing "é" loses that
            // character.
            if (c >= 32  && c <= 126) {
                builder.append(c);
            }
        }
        return builder.toString();
    }

}
