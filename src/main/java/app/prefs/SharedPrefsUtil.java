/*
 * Static helpers around MODE_PRIVATE SharedPreferences, each of which reopens the named file on
 * the application context, falling back to the given context when that is null. Single-value
 * setters, remove and clear write with apply, which updates memory at once and saves to disk in
 * the background. putBundle and putMap batch many entries into one editor and write with commit,
 * which blocks until the disk write ends. Getters return the stored value or the supplied default,
 * except getStringSet, which returns null for a missing key.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * <pre>
 *     desc    : sharedPreferences
 * </pre>
 */
public class SharedPrefsUtil {

    /**
     * Called on every helper; Android caches SharedPreferences objects per file name, so repeated
     * calls return the same instance instead of rereading the file.
     */
    public static final SharedPreferences getSharedPreferences(Context context, @NonNull String fileName) {
        final Context applicationContext = context.getApplicationContext();
        return (applicationContext != null ? applicationContext : context).getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(Context context,
                                 @NonNull String fileName,
                                 @NonNull String key,
                                 @Nullable String value) {
        // apply returns before the disk write completes, so the new value is visible at once in
        // this process but can be lost if the process dies first.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putString(key, value);
        edit.apply();
    }

    public static String getString(Context context,
                                   @NonNull String fileName,
                                   @NonNull String key,
                                   @Nullable String defaultValue) {
        // Throws ClassCastException if the key holds a non-String value.
        return getSharedPreferences(context, fileName).getString(key, defaultValue);
    }

    public static void putInt(Context context,
                              @NonNull String fileName,
                              @NonNull String key,
                              int value) {
        // Same apply-based write as putString.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putInt(key, value);
        edit.apply();
    }

    public static int getInt(Context context,
                             @NonNull String fileName,
                             @NonNull String key,
                             int defaultValue) {
        // Reading a key stored as another type, for example a long, throws ClassCastException
        // rather than returning defaultValue.
        return getSharedPreferences(context, fileName).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context,
                                  @NonNull String fileName,
                                  @NonNull String key,
                                  boolean value) {
        // Same apply-based write as putString.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public static boolean getBoolean(Context context,
                                     @NonNull String fileName,
                                     @NonNull String key,
                                     boolean defaultValue) {
        return getSharedPreferences(context, fileName).getBoolean(key, defaultValue);
    }

    public static void putFloat(Context context,
                                @NonNull String fileName,
                                @NonNull String key,
                                float value) {
        // Same apply-based write as putString.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putFloat(key, value);
        edit.apply();
    }

    public static float getFloat(Context context,
                                 @NonNull String fileName,
                                 @NonNull String key,
                                 float defaultValue) {
        return getSharedPreferences(context, fileName).getFloat(key, defaultValue);
    }
    public static void putLong(Context context,
                               @NonNull String fileName,
                               @NonNull String key,
                               long value) {
        // Same apply-based write as putString.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    public static long getLong(Context context,
                               @NonNull String fileName,
                               @NonNull String key,
                               long defaultValue) {
        return getSharedPreferences(context, fileName).getLong(key, defaultValue);
    }

    public static void putStringSet(Context context,
                                    @NonNull String fileName,
                                    @NonNull String key,
                                    @Nullable Set<String> value) {
        // Passing a null set removes the key, as Android treats a null set the same as remove.
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.putStringSet(key, value);
        edit.apply();
    }

    public static Set<String> getStringSet(Context context,
                                           @NonNull String fileName,
                                           @NonNull String key) {
        // Returns null, not an empty set, when the key is absent; Android requires that the
        // returned set not be modified.
        return getSharedPreferences(context, fileName).getStringSet(key, null);
    }

    /**
     * Only Integer, String, Long, Float and Boolean values are copied; other types and null values
     * are skipped without notice. Example: a Bundle of a=1, b="x" and c=2.0d writes a and b but
     * drops c, because Double is not handled.
     */
    public static void putBundle(Context context, @NonNull String fileName, @NonNull Bundle value) {
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        Set<String> strings = value.keySet();
        for (String string : strings) {
            final Object o = value.get(string);
            if (o instanceof Integer)
                edit.putInt(string, (int) o);
            else if (o instanceof String)
                edit.putString(string, (String) o);
            else if (o instanceof Long)
                edit.putLong(string, (Long) o);
            else if (o instanceof Float)
                edit.putFloat(string, (Float) o);
            else if (o instanceof Boolean)
                edit.putBoolean(string, (Boolean) o);
        }
        // commit writes synchronously; its boolean result is ignored here, so a failed write is
        // not reported.
        edit.commit();
    }

    /**
     * Every key and value is cast to String, so a non-String entry throws ClassCastException
     * before commit runs, and nothing from the batch is saved.
     */
    public static void putMap(Context context, @NonNull String fileName, @NonNull Map maps) {
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        Set strings = maps.keySet();
        for (Object string : strings) {
            edit.putString((String) string, (String) maps.get(string));
        }
        edit.commit();
    }

    public static Map<String, ?> getAll(Context context, @NonNull String fileName) {
        // Android requires callers not to modify the returned map.
        return getSharedPreferences(context, fileName).getAll();
    }

    public static void remove(Context context, @NonNull String fileName, @NonNull String key) {
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Removes every key in the file, not just keys written through these helpers.
     */
    public static void clear(Context context, @NonNull String fileName) {
        final SharedPreferences.Editor edit = getSharedPreferences(context, fileName).edit();
        edit.clear();
        edit.apply();
    }

    public static boolean contains(Context context, @NonNull String fileName, @NonNull String key) {
        // True even when the stored value is of another type than the caller expects.
        return getSharedPreferences(context, fileName).contains(key);
    }
}
