/*
 * Applies a given Locale to a Resources configuration, and reports whether an update was made.
 */
package app.cache.util2;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import app.analytics.params.keys.StringDecoder;

public class LocaleUtils {

    static {
        StringDecoder.decode("");
    }

    public static boolean updateLocale(Resources res, Locale locale) {
        if (locale == null) {
            return false;
        }
        try {
            String language = locale.getLanguage();
            // A Locale with an empty language is not applied. The != test compares references, so
            // a distinct Locale equal to the default is still applied.
            if (!TextUtils.isEmpty(language) && Locale.getDefault() != locale) {
                Configuration config = new Configuration(res.getConfiguration());
                config.locale = locale;
                // Layout direction is set only above API 17, so right-to-left locales also flip
                // layouts there.
                if (Build.VERSION.SDK_INT > 17) {
                    config.setLayoutDirection(locale);
                }
                res.updateConfiguration(config, res.getDisplayMetrics());
                // Returns true only after updateConfiguration completes; a null locale or any
                // exception gives false.
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;
    }
}
