package app.cache.util2;

import android.text.TextUtils;

import app.db.entity.AccountRecord;

/**
 * Reads of an account record that the account requests sign with; each takes a null record.
 */
public final class CacheHelper {
    /** A record with a user id. */
    public static boolean isValid(AccountRecord record) {
        return record != null && !TextUtils.isEmpty(record.userId);
    }

    public static String getUrl(AccountRecord record) {
        return record != null ? record.serverUrl : null;
    }

    public static String getDeviceId(AccountRecord record) {
        return record != null ? record.deviceId : null;
    }

    public static String getToken(AccountRecord record) {
        return record != null ? record.token : null;
    }
}
