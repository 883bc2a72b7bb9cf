/*
 * Stores and reads single typed values in one private preferences file whose name is set in the
 * static block. put picks the editor method from the runtime type of the value, then hands the
 * editor to EditorCompat. EditorCompat saves it through a method found by reflection and falls
 * back to commit. get picks the reader from the type of the default and returns the default when
 * the stored value has another class, so callers can cast the result to the default's type.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.analytics.params.keys.StringDecoder;

public class SharedPrefs {
    /**
     * Read by every put and get. It is assigned in the static initializer, which runs before
     * either method can be called.
     */
    public static final String PREFS_NAME;

    static {
        StringDecoder.decode("");
        PREFS_NAME = StringDecoder.decode("");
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
     * Strings, Integers, Booleans, Floats and Longs keep their type. Anything else, such as the
     * Double 2.5, is stored as its text "2.5", so reading it back with a Double default returns
     * that default. A null value throws at toString.
     */
    public static void put(Context ctx, String key, Object value) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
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
            editor.putString(key, value.toString());
        }
        EditorCompat.persist(editor);
    }

    public static Object get(Context ctx, String key, Object defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The keys are hidden strings and share one name while hidden: a value of another type reads as the default
        if (defaultValue != null && settings.getAll().get(key) != null
                && settings.getAll().get(key).getClass() != defaultValue.getClass()) {
            // For example, an Integer stored under the key and read with a String default returns
            // the String default, instead of letting getString throw ClassCastException.
            return defaultValue;
        }
        // With a null default, or a default of a type not listed below, no branch matches and null
        // is returned.
        if (defaultValue instanceof String) {
            return settings.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return settings.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return settings.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return settings.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return settings.getLong(key, (Long) defaultValue);
        }
        return null;

    }

    public static class EditorCompat {

        /**
         * Looked up once, when EditorCompat is loaded, and null if Editor has no public method
         * with the decoded name.
         */
        public static final Method PERSIST_METHOD = findPersistMethod();

        public static Method findPersistMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                // Looks up a public method on Editor that takes no arguments.
                return cls.getMethod(StringDecoder.decode(""));
            } catch (NoSuchMethodException unused) {
                return null;
            }
        }

        // Uses the looked-up editor method when available, otherwise commits synchronously.
        public static void persist(SharedPreferences.Editor editor) {
            try {
                // Invocation failures are ignored and fall through to commit, so the edit is still
                // written.
                if (PERSIST_METHOD != null) {
                    PERSIST_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {
            }
            // Reached when no method was found or invoking it failed.
            editor.commit();
        }
    }
}
