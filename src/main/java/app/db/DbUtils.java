package app.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values the account code keeps for the signed-in session; cleared with the account.
 */
public final class DbUtils {
    private static final String PREFS = "account_values";

    private DbUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getValue(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void clear(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
