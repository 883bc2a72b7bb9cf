package app.imageload;

import android.os.Bundle;

/**
 * The attributes of the update/promotion events (install tracking, records received, downloads).
 */
public class AnalyticsBundles {

    /** An install of a promoted or updated version: where from, which version, which package. */
    public static Bundle adout(String name, String deviceId, String from, long updateTime, int version, String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("device_id", deviceId);
        bundle.putString("from", from);
        bundle.putLong("update_time", updateTime);
        bundle.putInt("version", version);
        bundle.putString("package", packageName);
        return bundle;
    }

    /** Records received: their source, how many and whether this app's own update is among them. */
    public static Bundle adread(String from, int advertiserId, long time, int count, boolean own, int result) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("advertiser_id", advertiserId);
        bundle.putLong("time", time);
        bundle.putInt("count", count);
        bundle.putBoolean("own", own);
        bundle.putInt("result", result);
        return bundle;
    }

    /** A prompt shown, accepted or cancelled: what it offered and how it would open. */
    public static Bundle build(long createTime, String source, String type, String what, String action, int accepted,
                               String target, int versionCode, String packageName, int installedVersion) {
        Bundle bundle = build(createTime, source, what);
        bundle.putString("type", type);
        bundle.putString("action", action);
        bundle.putInt("accepted", accepted);
        bundle.putString("target", target);
        bundle.putInt("version", versionCode);
        bundle.putString("package", packageName);
        bundle.putInt("installed_version", installedVersion);
        return bundle;
    }

    public static Bundle build(long createTime, String source, String what) {
        Bundle bundle = new Bundle();
        bundle.putLong("create_time", createTime);
        bundle.putString("source", source);
        bundle.putString("what", what);
        return bundle;
    }

    /** A download started, finished or refused. */
    public static Bundle build(long downloadId, String type, String source, String path, int flags, String result) {
        Bundle bundle = new Bundle();
        bundle.putLong("download_id", downloadId);
        bundle.putString("type", type);
        bundle.putString("source", source);
        bundle.putString("path", path);
        bundle.putInt("flags", flags);
        bundle.putString("result", result);
        return bundle;
    }

    public static Bundle build(long downloadId, String type, String source, String path, int flags, String packageName, String url) {
        Bundle bundle = build(downloadId, type, source, path, flags, null);
        bundle.putString("package", packageName);
        bundle.putString("url", url);
        return bundle;
    }
}
