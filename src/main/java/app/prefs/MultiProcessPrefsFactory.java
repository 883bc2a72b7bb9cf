/*
 * Opens a named SharedPreferences file with MODE_MULTI_PROCESS on the application context, or on
 * the given one if that is null; MultiProcessPrefs reads it when Binder fails.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * <pre>
 *     desc    :多进程sharedPreferences
 * </pre>
 */
public final class MultiProcessPrefsFactory {

    public static final SharedPreferences getSharedPreferences(final Context context, String tag) {
        final Context applicationContext = context.getApplicationContext();
        return (applicationContext != null ? applicationContext : context).getSharedPreferences(tag, Context.MODE_MULTI_PROCESS);
    }
}
