/*
 * Checks a JSON reply's status code and returns a message string on success. It keeps the parsed
 * object, code and message in public fields. Non-success codes go to the AccountManager2 error
 * handler when one is set, then throw NetException with that code and message.
 */
package app.net.http;

import android.content.Context;

import androidx.annotation.CallSuper;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

import app.account.core.AccountManager2;
import app.analytics.params.keys.StringDecoder;
import app.net.http.core.AccessibilityAppScanner;

public class StringResponseParser implements AccessibilityAppScanner<String> {
    public String message;
    public int code;
    public JSONObject json;
    public Context context;

    public StringResponseParser(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a decoded field of the parsed JSON, or the raw text when nothing has been parsed
     * yet.
     */
    public String getMessage(String raw) {
        return json != null ? json.optString(StringDecoder.decode("")) : raw;
    }

    /**
     * Subclasses overriding parse must call this version, which is the one that fills json, code
     * and message.
     */
    @CallSuper
    @Override public String parse(boolean invalidJson, String raw) throws NetException {
        if (raw == null || raw.isEmpty()) throw new NetException(-4115, StringDecoder.decode(""));

        try {
            json = new JSONObject(raw);
            code = json.optInt(StringDecoder.decode(""), -4112);
            message = json.optString(StringDecoder.decode(""));
            // As in JsonResponseParser, a code of 0 or the missing-code fallback -4112 is success;
            // a code of 5 instead notifies the handler and throws NetException(5, message).
            if (code == 0 || code == -4112) return getMessage(raw);

            if (AccountManager2.getErrorHandler() != null)
                AccountManager2.getErrorHandler().onError(context, code, message);

            throw new NetException(code, message);
        } catch (JSONException e) {
            throw new NetException(-4115, "");
        }
    }
}
