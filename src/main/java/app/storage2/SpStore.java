/*
 * Wraps a private SharedPreferences file named by name. Puts and removes are staged on one lazily
 * created editor and saved only by commit, which also stamps the current time under the reserved
 * key "t". With a null context every call does nothing and reads return "".
 */
package app.storage2;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.TextUtils2;

public class SpStore {
    public String name = "";
    public SharedPreferences prefs = null;
    public SharedPreferences.Editor editor = null;
    public Context context = null;
    public boolean skipTimestamp = false;

    public SpStore(Context context, String fileName, String name,
                   boolean multiProcess, boolean skipTimestamp) {
        this.skipTimestamp = skipTimestamp;
        this.name = name;
        this.context = context;
        if (context != null)
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * A missing key and a stored empty string both come back as "".
     */
    public String getString(String key) {
        if (prefs != null) {
            String value = prefs.getString(key, "");
            if (!TextUtils2.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }

    public void putString(String key, String value) {
        // "t" is refused here and in remove, so callers cannot overwrite or delete the commit
        // timestamp.
        if (TextUtils2.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null)
            editor.putString(key, value);
    }

    // Stamps the write time under "t" unless disabled, then reloads the preferences.
    public boolean commit() {
        // With no staged edits (editor still null) this returns true and writes nothing; the
        // editor is kept after committing, so later puts reuse it.
        boolean done = true;
        long timestamp = System.currentTimeMillis();
        if (editor != null) {
            if (skipTimestamp == false && prefs != null) {
                editor.putLong("t", timestamp);
            }
            if (editor.commit() == false) {
                done = false;
            }
        }
        if (prefs != null && context != null) {
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return done;
    }

    public final void ensureEditor() {
        if (editor == null) {
            if (prefs != null) {
                editor = prefs.edit();
            }
        }
    }

    public void remove(String key) {
        if (TextUtils2.isEmpty(key) || key.equals("t")) {
            return;
        }
        ensureEditor();
        if (editor != null) {
            editor.remove(key);
        }
    }

}
