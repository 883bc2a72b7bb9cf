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
        Bundle bundle = build(downloadId, type, source, path, flags, packageName);
        bundle.putString("package", packageName);
        bundle.putString("url", url);
        return bundle;
    }
}
