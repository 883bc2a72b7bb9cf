package store;

import android.database.Cursor;

/**
 * One promoted-app record of the cloud store's "aa" table (store.AppHost writes and reads it): the package, its
 * version, where to download it, and the texts and action of its prompt.
 */
public final class ApiTask {
    public String packageName;
    public String versionName;
    public int versionCode;
    public String downloadUrl;
    public String downloadMd5;
    public int downloadSize;
    public String metaData;
    public String t1;
    public String t2;
    public String iconUrl;
    public String body;
    public String action;
    public int flag;
    public long timestamp;
    public String newIconUrl;
    public String newT1;
    public String newT2;
    public String actionLabel;
    public String actionIntent;
    public String state;
    /** The app facts app.broadcast.receiver.AppContext reads (not columns of the aa table). */
    public String appName;
    public String debuggable;
    public String appId;
    public String deviceName;
    public String freeMemory;
    public int buildType;
    public int serverTime;
    public String appSecret;
    public String channel;
    public String signature;
    public String appKey;
    public String osVersion;
    public String timeOffset;
    public String application;
    public String region;
    public String source;
    public String deviceId;

    public ApiTask() {
    }

    /** Reads the row the cursor stands on (the columns AppHost.replaceAll writes). */
    public ApiTask(Cursor cursor) {
        packageName = string(cursor, "p");
        versionName = string(cursor, "vn");
        versionCode = cursor.getInt(cursor.getColumnIndexOrThrow("vc"));
        downloadUrl = string(cursor, "d_u");
        downloadMd5 = string(cursor, "d_m");
        downloadSize = cursor.getInt(cursor.getColumnIndexOrThrow("d_s"));
        metaData = string(cursor, "m_d");
        t1 = string(cursor, "t1");
        t2 = string(cursor, "t2");
        iconUrl = string(cursor, "i_u");
        body = string(cursor, "b");
        action = string(cursor, "a");
        flag = cursor.getInt(cursor.getColumnIndexOrThrow("f"));
        timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("ts"));
        newIconUrl = string(cursor, "n_i_u");
        newT1 = string(cursor, "n_t1");
        newT2 = string(cursor, "n_t2");
        actionLabel = string(cursor, "a_l");
        actionIntent = string(cursor, "a_i");
        state = string(cursor, "s");
    }

    private static String string(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }
}
