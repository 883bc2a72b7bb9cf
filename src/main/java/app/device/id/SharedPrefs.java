/*
 * Static accessors over one fixed-name SharedPreferences file, opened in multi-process mode
 * through the application context. Each call fetches the preferences again, and each put method
 * writes one key and commits it.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.params.keys.StringDecoder;

@Deprecated
public class SharedPrefs {

    static {
        StringDecoder.decode("");
    }

    public static SharedPreferences getPrefs(Context context) {
        // Keeps the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
    }

    public static String getString(Context context, String key, String def) {
        return getPrefs(context).getString(key, def);
    }

    public static boolean getBoolean(Context context, String key, boolean def) {
        return getPrefs(context).getBoolean(key, def);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes synchronously and returns a success flag, which is discarded here.
        editor.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
