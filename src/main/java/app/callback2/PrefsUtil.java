/*
 * Reads and writes string values in one private SharedPreferences file whose name comes from
 * StringDecoder, always opened through the application context.
 */
package app.callback2;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.params.keys.StringDecoder;

public class PrefsUtil {

    public static SharedPreferences getPrefs(Context context) {

        // Going through the application context keeps the preferences tied to the app rather than
        // to the caller's shorter-lived context.
        return context.getApplicationContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

    }

    public static void putString(Context context, String name, String value) {

        SharedPreferences.Editor ed = getPrefs(context).edit();

        ed.putString(name, value);

        // apply() updates the in-memory values immediately and writes to disk in the background,
        // so a failed write is not reported to the caller.
        ed.apply();

    }

    public static String getString(Context context, String name, String defaultValue) {

        return getPrefs(context).getString(name, defaultValue);

    }

}
