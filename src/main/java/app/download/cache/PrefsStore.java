package app.download.cache;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.prefs.MultiProcessPrefs;

/**
 * The entries (package and version) already handed to the store instead of prompting; findAppInfo only answers for these.
 */
public class PrefsStore {

    static final String PREFS = "update_store_entries";
    static final String KEY = "entries";

    public static class Entry {
        public final String value;

        Entry(String value) {
            this.value = value;
        }
    }

    public final Context context;

    PrefsStore(Context context) {
        this.context = context;
    }

    public static PrefsStore get(Context context) {
        return new PrefsStore(context.getApplicationContext());
    }

    public static PrefsStore getInstance(Context context) {
        return get(context);
    }

    public static Entry entryOf(PageInfo page) {
        return new Entry(page.packageName + ":" + page.version);
    }

    public static Entry forPage(PageInfo page) {
        return entryOf(page);
    }

    public boolean contains(Entry entry) {
        return list().contains(entry.value);
    }

    public void apply(Entry entry) {
        List<String> list = list();
        if (!list.contains(entry.value)) {
            list.add(entry.value);
            MultiProcessPrefs.putStringSet(context, PREFS, KEY, list);
        }
    }

    List<String> list() {
        List<String> list = MultiProcessPrefs.getStringSet(context, PREFS, KEY);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
