package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The settings service of the process that holds the files: reads and writes its SharedPreferences. */
public final class RemotePrefs extends ICacheService.Stub {
    /** Whether this process holds the service (its files are then read directly). */
    public static volatile boolean initialized;

    private final Context context;

    public RemotePrefs(Context context) {
        this.context = context;
        initialized = true;
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public void clear(String name) {
        prefs(name).edit().clear().apply();
    }

    @Override
    public void putBundle(String name, Bundle bundle) {
        SharedPreferences.Editor editor = prefs(name).edit();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof List) {
                editor.putStringSet(key, new HashSet<>((List<String>) value));
            } else if (value != null) {
                editor.putString(key, value.toString());
            }
        }
        editor.apply();
    }

    @Override
    public void remove(String name, String key) {
        prefs(name).edit().remove(key).apply();
    }

    @Override
    public void putStringSet(String name, String key, List<String> values) {
        prefs(name).edit().putStringSet(key, values == null ? null : new HashSet<>(values)).apply();
    }

    @Override
    public void putBoolean(String name, String key, boolean value) {
        prefs(name).edit().putBoolean(key, value).apply();
    }

    @Override
    public void putInt(String name, String key, int value) {
        prefs(name).edit().putInt(key, value).apply();
    }

    @Override
    public void putLong(String name, String key, long value) {
        prefs(name).edit().putLong(key, value).apply();
    }

    @Override
    public void putString(String name, String key, String value) {
        prefs(name).edit().putString(key, value).apply();
    }

    @Override
    public CursorWindow getWindow(String name) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : prefs(name).getAll().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Set) {
                bundle.putStringArrayList(entry.getKey(), new ArrayList<>((Set<String>) value));
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Float) {
                bundle.putFloat(entry.getKey(), (Float) value);
            } else {
                bundle.putString(entry.getKey(), (String) value);
            }
        }
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] blob = parcel.marshall();
        parcel.recycle();
        CursorWindow window = new CursorWindow(name);
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(blob, 0, 0);
        return window;
    }

    @Override
    public int getInt(String name, String key, int defaultValue) {
        return prefs(name).getInt(key, defaultValue);
    }

    @Override
    public long getLong(String name, String key, long defaultValue) {
        return prefs(name).getLong(key, defaultValue);
    }

    @Override
    public String getString(String name, String key, String defaultValue) {
        return prefs(name).getString(key, defaultValue);
    }

    @Override
    public List<String> getStringSet(String name, String key) {
        Set<String> set = prefs(name).getStringSet(key, null);
        return set == null ? null : new ArrayList<>(set);
    }

    @Override
    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return prefs(name).getBoolean(key, defaultValue);
    }
}
