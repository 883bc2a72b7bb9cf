package base.update.util;

import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.prefs.MultiProcessPrefs;

/**
 * The update/promotion records last received from the update server, kept as JSON in the shared prefs.
 * Storing them broadcasts ACTION, which UpdateReceiver turns into download entries.
 */
public class UpdateRecords {

    public static final String ACTION = "app.update.RECORDS_CHANGED";
    static final String PREFS = "update_records";
    static final String KEY = "records";

    public static class Record {
        public String packageName;
        public String versionName;
        public String title;
        public String url;
        public int versionCode;
        public String downloadUrl;
        public String md5;
        public String label;
        public String key;
        public long size;
        public String message;
        public String button;
        public int flags;

        static Record from(JSONObject o) {
            Record r = new Record();
            r.packageName = o.optString("packageName");
            r.versionName = o.optString("versionName");
            r.title = o.optString("title");
            r.url = o.optString("url");
            r.versionCode = o.optInt("versionCode", -1);
            r.downloadUrl = o.optString("downloadUrl");
            r.md5 = o.optString("md5");
            r.label = o.optString("label");
            r.key = o.optString("key");
            r.size = o.optLong("size");
            r.message = o.optString("message");
            r.button = o.optString("button");
            r.flags = o.optInt("flags");
            return r;
        }
    }

    public static List<Record> load(Context context) {
        List<Record> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(MultiProcessPrefs.getString(context, PREFS, KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(Record.from(array.getJSONObject(i)));
            }
        } catch (Exception ignored) {
        }
        return list;
    }

    /** Stores the server's records (a JSON array) and tells the receiver; false when they are the ones kept. */
    public static boolean save(Context context, String json) {
        if (json.equals(MultiProcessPrefs.getString(context, PREFS, KEY, null))) {
            return false;
        }
        MultiProcessPrefs.putString(context, PREFS, KEY, json);
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()));
        return true;
    }

    public static void remove(Context context, String packageName) {
        try {
            JSONArray array = new JSONArray(MultiProcessPrefs.getString(context, PREFS, KEY, "[]"));
            JSONArray kept = new JSONArray();
            for (int i = 0; i < array.length(); i++) {
                if (!packageName.equals(array.getJSONObject(i).optString("packageName"))) {
                    kept.put(array.get(i));
                }
            }
            MultiProcessPrefs.putString(context, PREFS, KEY, kept.toString());
        } catch (Exception ignored) {
        }
    }
}
