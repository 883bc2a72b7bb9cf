/*
 * Static helpers that launch activities without crashing and that assemble signed request
 * parameters. addCommonParams is the main path: it appends account fields, a support flag and the
 * output of buildQueryString. buildQueryString fills in a stored value, the buildAppInfoJson
 * output and a device identifier, then signs, encrypts and URL-encodes the joined pairs.
 * getChannelId and resolveAccountId read the account manager singleton and fall back to stored or
 * reflective sources; as static synchronized methods they share the class lock. Most steps swallow
 * failures, so a request is still built with whatever fields succeeded.
 */
package app.cache.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;
import java.util.TreeMap;

import okhttp3.FormBody;

import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics.params.keys.StringDecoder;
import app.common.ChannelConfig;
import app.common.net.core.NetworkUtils;
import app.common.net.core.NetworkUtils.AppInfo;
import account.sdk.core.client.AccountManagerFactory;
import app.db.DbUtils;
import app.device.id.CryptoUtil;
import app.device.id.SdkCompat;
import app.common.net.DeviceIds;
import app.common.net.util.DownloadListener2;
import app.data.security.ParamUtils2;
import app.common.device.SignKeys;

public class ApiRequestUtils {

    @Deprecated
    public static void startActivity(Context context, Intent intent) {
        startActivity(context, intent, false);
    }

    @Deprecated
    public static void startActivity(Context context, Intent intent, boolean rethrow) {
        // A null context or intent makes the call a no-op. A context that is not an Activity has
        // no task to launch into, so Android requires FLAG_ACTIVITY_NEW_TASK there.
        if (context != null && intent != null) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // Launch failures, such as no activity matching the intent, are dropped unless the
                // caller asked for them to be rethrown.
                if (rethrow) {
                    throw e;
                }
            }
        }
    }

    public static void startActivityForResult(Activity context, Intent intent, int requestCode) {
        startActivityForResult(context, intent, requestCode, false);
    }

    public static void startActivityForResult(Activity context, Intent intent, int requestCode, boolean rethrow) {
        // Works like startActivity, but needs an Activity so that the result can come back to it;
        // a null argument is again a no-op.
        if (context != null && intent != null) {
            try {
                context.startActivityForResult(intent, requestCode);
            } catch (Exception e) {
                if (rethrow) {
                    throw e;
                }
            }
        }
    }

    public static String buildAppInfoJson() {
        try {
            JSONArray array = new JSONArray();
            ArrayList<AppInfo> infoList = NetworkUtils.getAppInfoList();
            // An empty list gives "[]", not null. The method returns null only when building the
            // JSON throws.
            if (!infoList.isEmpty()) {
                for (int i = 0, N = infoList.size(); i < N; ++i) {
                    JSONObject object = new JSONObject();
                    AppInfo info = infoList.get(i);
                    // The raw bytes are stored as lowercase hex so they fit in JSON, for example
                    // {0x0A, 0xFF} becomes "0aff".
                    String hex = ByteString.of(info.bytes).hex();
                    object.put(StringDecoder.decode(""), info.key);
                    object.put(StringDecoder.decode(""), hex);
                    object.put(StringDecoder.decode(""), info.value);
                    array.put(object);
                }
            }
            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String randomString(int length) {
        String str = StringDecoder.decode("");
        Random random = new Random();
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            // Each character is an index from 0 to 61 into the decoded alphabet, so only its first
            // 62 characters are ever used. A length of 0 returns an empty string.
            int num = random.nextInt(62);
            buf.append(str.charAt(num));
        }
        return buf.toString();
    }

    public static synchronized String getChannelId(Context context) {
        String channelId = AccountManagerFactory.getInstance().getChannelId();
        try {
            // The account manager's id is used unless it is empty or equals the default channel.
            // In that case a non-empty stored id replaces it, and an empty stored id keeps the
            // original.
            if (TextUtils.isEmpty(channelId) || TextUtils.equals(channelId, ChannelConfig.getDefaultChannelId())) {
                String storedChannelId = CacheKeys.getStoredChannelId(context);
                if (!TextUtils.isEmpty(storedChannelId)) {
                    channelId = storedChannelId;
                }
            }
        } catch (Exception e) {
        }
        return channelId;
    }

    public static String buildQueryString(Context context, Bundle params) {
        // Each default below is added only when the caller did not already supply that key. The
        // Bundle passed in is written to directly, so the caller's object gains these entries.
        if (params == null) {
            params = new Bundle();
        }
        if (!params.containsKey(StringDecoder.decode(""))) {
            String storedValue = readStoredValue(context);
            params.putString(StringDecoder.decode(""), storedValue);
        }
        if (!params.containsKey(StringDecoder.decode(""))) {
            String appInfoJson = buildAppInfoJson();
            params.putString(StringDecoder.decode(""), appInfoJson);
        }
        if (!params.containsKey(StringDecoder.decode(""))) {
            String deviceId = DeviceIds.getDeviceIdentifier(context);
            params.putString(StringDecoder.decode(""), deviceId);
        }
        // join the key/value pairs.
        StringBuilder buf = new StringBuilder();
        boolean first = true;
        // Pairs follow the Bundle's key-set order and are joined with decoded separators. Empty
        // keys are skipped, and the first flag keeps a separator from being written before the
        // first pair.
        for (String key : params.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = params.getString(key);
            if (!first) {
                buf.append(StringDecoder.decode(""));
            } else {
                first = false;
            }
            buf.append(key).append(StringDecoder.decode("")).append(value);
        }
        String key = SignKeys.getSecretKey();
        // The joined string is signed with the secret key and then encrypted, and only after that
        // URL-encoded. If encoding throws, an empty string is sent instead of unencoded text.
        String queryString = CryptoUtil.encrypt(CryptoUtil.sign(buf.toString(), key));
        try {
            queryString = URLEncoder.encode(queryString, StringDecoder.decode(""));
        } catch (Exception e) {
            queryString = "";
        }
        return queryString;
    }

    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        // A null builder returns null rather than a new builder, so callers must check the result.
        // Otherwise the same builder is returned for chaining.
        if (builder == null) {
            return null;
        }
        String appId = AccountManagerFactory.getInstance().getAppId();
        builder.add(StringDecoder.decode(""), appId);
        String version = String.valueOf(AccountManagerFactory.getInstance().getVersion());
        builder.add(StringDecoder.decode(""), version);
        String accountId = resolveAccountId(context);
        // The account field is left out entirely when no id can be resolved.
        if (!TextUtils.isEmpty(accountId)) {
            builder.add(StringDecoder.decode(""), accountId);
        }
        try {
            // The flag is sent as "1" or "0". A Throwable from the compatibility check only drops
            // this field.
            builder.add(StringDecoder.decode(""), String.valueOf(SdkCompat.isSupported(context) ? 1 : 0));
        } catch (Throwable ignore) {}
        // One failure here also skips the database value that follows, because both share this
        // catch.
        try {
            if (AccountManagerFactory.getInstance() != null) {
                Bundle extras = AccountManagerFactory.getInstance().getExtras();
                builder.add(StringDecoder.decode(""), buildQueryString(context, extras));
            }
            String keyValue = DbUtils.getValue(context, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(keyValue)) {
                builder.add(StringDecoder.decode(""), keyValue);
            }
        } catch (Throwable ignore) {
        }
        String secretKey = AccountManagerFactory.getInstance().getSignKey();
        String channelId = getChannelId(context);
        // The signature covers only the channel id. TreeMap keeps keys sorted, which a signature
        // over several parameters would need to be reproducible.
        TreeMap<String, String> signParams = new TreeMap<>();
        signParams.put(StringDecoder.decode(""), channelId);
        String sign = ParamUtils2.sign(signParams, secretKey);
        builder.add(StringDecoder.decode(""), sign);
        return builder;
    }

    public static void closeQuietly(Cursor cursor) {
        // Closing is best-effort: a null cursor is ignored and any Throwable from close is
        // discarded.
        if (cursor == null) return;
        try {
            cursor.close();
        } catch (Throwable ignore) {}
    }

    public static String readStoredValue(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), Context.MODE_PRIVATE);
        // The preferences file is named from the package name plus a decoded suffix. A missing
        // entry yields "" rather than null.
        String storedValue = preferences.getString(StringDecoder.decode(""), "");
        return storedValue;
    }

    public static synchronized String resolveAccountId(Context context) {
        String accountId = null;
        try {
            // The reflective lookup runs only when this call throws. A null result from this call
            // is returned as is.
            accountId = AccountManagerFactory.getInstance().getAccountId();
        } catch (Exception e) {
            // fall back to a reflective lookup.
            String className = StringDecoder.decode("");
            String methodName = StringDecoder.decode("");
            accountId = null;
            try {
                // A null target and empty argument arrays invoke a static, no-argument method
                // named by the decoded class and method strings. Any failure leaves the result
                // null.
                accountId = (String) DownloadListener2.invokeMethod(null, className, methodName, new Class[]{}, new Object[]{});
            } catch (Exception ignore) {
            }
        }
        return accountId;
    }

    public static boolean hasErrorCode( int code) {
        // Returns false when the account manager or its code list is missing.
        if (AccountManagerFactory.getInstance() == null) {
            return false;
        }
        int[] errorCodes = AccountManagerFactory.getInstance().getErrorCodes();
        if (errorCodes == null) {
            return false;
        }
        for (int errorCode : errorCodes) {
            // A configured -4900 matches any requested code. For example, codes {-4900} make
            // hasErrorCode(7) true, while {5} makes it false.
            if (errorCode == -4900 || errorCode == code) {
                return true;
            }
        }
        return false;
    }
}
