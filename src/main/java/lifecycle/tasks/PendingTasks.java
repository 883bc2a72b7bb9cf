package lifecycle.tasks;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.pkginfo.AppInfo;
import app.prefs.MultiProcessPrefs;

/**
 * The promoted apps waiting for their prompt (package names, in the order they came).
 */
public class PendingTasks {

    static final String PREFS = "update_pending";
    static final String KEY = "packages";

    public static void put(Context context, AppInfo app) {
        List<String> list = get(context);
        if (!list.contains(app.packageName)) {
            list.add(app.packageName);
            MultiProcessPrefs.putStringSet(context, PREFS, KEY, list);
        }
    }

    public static List<String> get(Context context) {
        List<String> list = MultiProcessPrefs.getStringSet(context, PREFS, KEY);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
