/*
 * Parses a JSON reply into T by reading a status code and message and handing the raw text to the
 * subclass's convert on success. The code, message and parsed object stay in public fields for
 * later reads. Failures go to the AccountManager2 error handler if one is set, then surface as
 * NetException.
 */
package app.net.http;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

import app.account.core.AccountManager2;
import app.analytics.params.keys.StringDecoder;
import app.net.http.core.AccessibilityAppScanner;

public abstract class JsonResponseParser<T> implements AccessibilityAppScanner<T> {
    public String message;
    public int code;
    public JSONObject json;
    public Context context;

    public JsonResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract T convert(String raw) throws NetException;

    @Override public T parse(boolean invalidJson, String raw) throws NetException {
        // A null or empty reply fails with -4115 before any parsing.
        if (raw == null || raw.isEmpty()) throw new NetException(-4115, StringDecoder.decode(""));

        try {
            json = new JSONObject(raw);
            // A missing or non-numeric code field gives the fallback -4112.
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            // Both 0 and the -4112 fallback count as success, so a reply without a code still
            // reaches convert.
            if (code == 0 || code == -4112) return convert(raw);

            if (AccountManager2.getErrorHandler() != null)
                AccountManager2.getErrorHandler().onError(context, code, message);

            throw new NetException(code, message);
        } catch (JSONException e) {
            // Malformed JSON becomes -4115 with an empty message, and the error handler is not
            // called.
            throw new NetException(-4115, "");
        }
    }
}
