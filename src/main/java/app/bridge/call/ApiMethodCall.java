/*
 * Turns a JSON object's "name" string into a list of calls and can act on one of them. parseCalls
 * splits the string on semicolons and keeps each piece whose type from a.a is not a.b, attaching
 * the quoted arguments found between its outer parentheses. dispatch reads those arguments and
 * writes one key/value pair into the store that StoreFactory gives for the application context.
 */
package app.bridge.call;

import android.text.TextUtils;

import com.alipay.sdk.m.v.a;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.log.upload.openid.cache.StoreFactory;
import app.log.upload.openid.context.AppContext;

public class ApiMethodCall {
    public a type;
    public String[] args;

    public ApiMethodCall(String name, a type) {
        this.type = type;
    }

    /**
     * A null object or a missing or empty "name" value gives an empty list, and kept calls stay in
     * input order.
     */
    public static List<ApiMethodCall> parseCalls(JSONObject calls) {
        List<ApiMethodCall> list = new ArrayList<>();
        if (calls == null) {
            return list;
        }
        String jsMethodList = calls.optString("name", "");
        String[] names = splitNames(jsMethodList);
        if (names == null) {
            return list;
        }
        for (int i = 0; i < names.length; i++) {
            a type = a.a(names[i]);
            if (type != a.b) { // b: the enum constant None
                ApiMethodCall call = new ApiMethodCall(names[i], type);
                call.args = parseArgs(names[i]);
                list.add(call);
            }
        }
        return list;
    }

    public a getType() {
        return type;
    }

    public String[] getArgs() {
        return args;
    }

    // A "tid" call with two non-empty values stores them as a key/value pair.
    public static void dispatch(ApiMethodCall call) {
        String[] args = call.getArgs();
        // Only exactly three arguments are handled: x('tid','k','v') yields ["tid","k","v"] and
        // stores v under k, while any other count returns without writing.
        if (args.length != 3) {
            return;
        }
        if (TextUtils.equals("tid", args[0])) {
            StoreFactory instance =
                    StoreFactory.create(AppContext.getContext().getAppContext());
            if (!TextUtils.isEmpty(args[1]) && !TextUtils.isEmpty(args[2])) {
                instance.putString(args[1], args[2]);
            }
        }
    }

    /**
     * Returns null for null or empty input; split drops trailing empty pieces, so "a;b;;" gives
     * ["a","b"] while ";a" keeps a leading "".
     */
    public static String[] splitNames(String string) {
        return !TextUtils.isEmpty(string) ? string.split(";") : null;
    }

    // Extracts the quoted, comma-separated arguments between the outer parentheses.
    public static String[] parseArgs(String calls) {
        List<String> args = new ArrayList<>();
        int start = calls.indexOf('(');
        int end = calls.lastIndexOf(')');
        // Null is returned when either parenthesis is missing or the last ')' comes before the
        // first '('.
        if (start != -1 && end != -1 && end > start) {
            String argString = calls.substring(start + 1, end);
            // Splitting on quote-comma-quote turns "'tid', 'k','v'" into "'tid", "k", "v'" before
            // the quotes are stripped; limit -1 keeps trailing empties, and "()" yields one empty
            // argument.
            String[] argStrings = argString.split("' *, *'", -1);
            for (String part : argStrings) {
                String clean = part.trim().replaceAll("'", "").replaceAll("\"", "");
                args.add(clean);
            }
            return args.toArray(new String[0]);
        }
        return null;
    }
}
