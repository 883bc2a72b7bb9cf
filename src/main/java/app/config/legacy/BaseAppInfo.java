/*
 * Builds a map of device identifiers from a flag reported by PageQuery and a persisted random id.
 * The id is a random UUID encoded with StringCodec and kept in SharedPrefs. It is reused across
 * calls until the flag differs from the last stored flag, or until no id has been saved yet.
 */
package app.config.legacy;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.device.id.PageQuery;
import app.device.id.SharedPrefs;
import app.device.id.StringCodec;

import app.analytics.params.keys.StringDecoder;

public class BaseAppInfo {
    public static String generateUuid() {
        return StringCodec.encode(UUID.randomUUID().toString());
    }

    /**
     * Example: stored flag false and current flag true gives a new id; true is saved as the flag
     * and the id is stored, so the next call with true reuses that id.
     */
    public static HashMap<String, String> buildIds(Context context) {
        HashMap<String, String> keys = new HashMap();
        boolean isPareteChild = PageQuery.checkFlag(context);
        keys.put(StringDecoder.decode(""),
                isPareteChild ? StringDecoder.decode("") : StringDecoder.decode(""));
        boolean gotNew = false;
        boolean isLast = SharedPrefs.getBoolean(context, StringDecoder.decode(""), false);
        String guid = SharedPrefs.getString(context, StringDecoder.decode(""), null);
        // A new id is generated when the stored flag changed or no id was saved yet.
        if (isLast != isPareteChild) {
            guid = generateUuid();
            gotNew = true;
            SharedPrefs.putBoolean(context, StringDecoder.decode(""), isPareteChild);
        }
        // Covers the first run, where the flag matches its default but no id has been stored yet.
        if (TextUtils.isEmpty(guid)) {
            guid = generateUuid();
            gotNew = true;
        }
        // Preferences are written only when the id changed, so an unchanged id causes no write.
        if (gotNew) {
            SharedPrefs.putString(context, StringDecoder.decode(""), guid);
        }
        keys.put(StringDecoder.decode(""), guid);
        return keys;
    }
}
