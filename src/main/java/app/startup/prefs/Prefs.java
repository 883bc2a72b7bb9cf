/*
 * Stores single values in a private SharedPreferences file named PREF_NAME. put picks the editor
 * setter that matches the value's runtime type, then saves through EditorCompat. EditorCompat
 * calls an editor method found once by reflection and falls back to commit when that lookup or
 * call fails.
 */
package app.startup.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.analytics.params.keys.StringDecoder;

/**
 * SharedPreferences 帮助类
 */
public class Prefs {
    /**
     * Set once in the static block from a decoded string, and used by every put as the file name.
     */
    public static final String PREF_NAME;

    static {
        StringDecoder.decode("");
        PREF_NAME = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 保存到 SharedPreferences 里面
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type lands here, so a Double 1.5 is saved as the string "1.5" and must be
            // read back as a string; a null value fails every instanceof test and throws
            // NullPointerException at toString.
            editor.putString(key, value.toString());
        }
        EditorCompat.apply(editor);
    }

    /**
     * 适配保存到 SharedPreferences
     */
    public static class EditorCompat {

        /**
         * Resolved once when EditorCompat is first loaded; null means Editor has no public method
         * with that name.
         */
        public static final Method applyMethod = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                // With no parameter types given, getMethod finds only a public method that takes
                // no arguments.
                return cls.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException ignored) {
            }
            return null;
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // On success it returns early, so commit is skipped and the edit is written
                    // once.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
            // Reached when no method was found or the reflective call threw; commit writes
            // synchronously and its boolean result is dropped.
            editor.commit();
        }
    }
}
