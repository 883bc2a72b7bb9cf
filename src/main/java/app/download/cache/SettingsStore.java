package app.download.cache;

import android.content.Context;

import app.prefs.MultiProcessPrefs;

/**
 * The stored update/promotion entry of each package (one prefs file per package, named by toKey).
 */
public class SettingsStore {

    public static String toKey(String packageName) {
        return "update_" + packageName;
    }

    public static String getKey(String packageName) {
        return toKey(packageName);
    }

    public static void put(Context context, PageInfo page) {
        String key = toKey(page.packageName);
        MultiProcessPrefs.putInt(context, key, "version", page.version);
        MultiProcessPrefs.putInt(context, key, "flags", page.port);
        MultiProcessPrefs.putString(context, key, "versionName", page.versionName);
        MultiProcessPrefs.putString(context, key, "title", page.title);
        MultiProcessPrefs.putString(context, key, "downloadUrl", page.downloadUrl);
        MultiProcessPrefs.putString(context, key, "md5", page.md5);
        MultiProcessPrefs.putString(context, key, "label", page.label);
        MultiProcessPrefs.putString(context, key, "message", page.extra);
        MultiProcessPrefs.putString(context, key, "button", page.arch);
        MultiProcessPrefs.putString(context, key, "value", computeValue(page));
    }

    public static PageInfo find(Context context, String packageName) {
        String key = toKey(packageName);
        PageInfo page = new PageInfo(packageName);
        page.version = MultiProcessPrefs.getInt(context, key, "version", -1);
        page.port = page.version == -1 ? -1 : MultiProcessPrefs.getInt(context, key, "flags", 0);
        page.versionName = MultiProcessPrefs.getString(context, key, "versionName", null);
        page.title = MultiProcessPrefs.getString(context, key, "title", null);
        page.downloadUrl = MultiProcessPrefs.getString(context, key, "downloadUrl", null);
        page.md5 = MultiProcessPrefs.getString(context, key, "md5", null);
        page.label = MultiProcessPrefs.getString(context, key, "label", null);
        page.extra = MultiProcessPrefs.getString(context, key, "message", null);
        page.arch = MultiProcessPrefs.getString(context, key, "button", null);
        return page;
    }

    public static PageInfo getPageInfo(Context context, String packageName) {
        return find(context, packageName);
    }

    public static int versionOf(Context context, String packageName) {
        return MultiProcessPrefs.getInt(context, toKey(packageName), "version", -1);
    }

    /** The version the stored entry offers; the check after an update compares the running version with it. */
    public static int storedVersion(Context context, String packageName) {
        return versionOf(context, packageName);
    }

    public static int getFlags(Context context, String packageName) {
        return MultiProcessPrefs.getInt(context, toKey(packageName), "flags", 0);
    }

    public static int getCount(Context context, String packageName) {
        return getFlags(context, packageName);
    }

    public static String getValue(Context context, String packageName) {
        return MultiProcessPrefs.getString(context, toKey(packageName), "value", null);
    }

    /** What identifies an entry's content: a change means the old download is dropped. */
    public static String computeValue(PageInfo page) {
        return page.version + ":" + page.downloadUrl + ":" + page.md5 + ":" + page.port;
    }

    /** When the prompt for the package was last accepted. */
    public static void putTimestamp(Context context, String packageName) {
        MultiProcessPrefs.putLong(context, toKey(packageName), "accepted", System.currentTimeMillis());
    }

    public static void clear(Context context, String packageName) {
        MultiProcessPrefs.clear(context, toKey(packageName));
    }
}
