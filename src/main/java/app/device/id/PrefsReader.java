/*
 * Reads one string from a SharedPreferences file named after the package plus a fixed suffix,
 * using the application context when there is one; a missing key yields an empty string.
 */
package app.device.id;

import android.content.Context;
import android.content.SharedPreferences;

import app.analytics.params.keys.StringDecoder;

public class PrefsReader {

    public static String readValue(Context context) {
        Context appContext = context.getApplicationContext();
        if (appContext != null) {
            context = appContext;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        return sharedPreferences.getString(StringDecoder.decode(""), "");
    }
}
