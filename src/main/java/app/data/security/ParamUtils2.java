/*
 * Turns a parameter map into a query string and signs or verifies it through AppInitializer, with
 * SignConstants.SIGN_KEY and a caller secret. sign and verify first remove one decoded key from
 * the caller's map in place, then build the query in the map's iteration order.
 */
package app.data.security;

import app.analytics.params.keys.StringDecoder;
import shared.constants.SignConstants;

import java.util.Map;

public class ParamUtils2 {

    static {
        // Results are discarded; only the decoding runs at class load.
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static String cutFromLast(String str, String substring) {
        if (isEmpty(str) || isEmpty(substring)) {
            return str;
        }
        // Only the last occurrence is cut; e.g. cutting "x,y," at "," gives "x,y".
        int i = str.lastIndexOf(substring);
        if (i == -1) {
            return str;
        }
        return str.substring(0, i);
    }

    /**
     * Builds a query string from the given params map.
     */
    public static String buildQuery(Map<String, String> params) {
        if (params == null) {
            return "";
        }
        final StringBuffer buf = new StringBuffer();
        for (final Map.Entry<String, String> entry : params.entrySet()) {
            // Each entry is written as key, a decoded string, value and another decoded string, so
            // text follows the last value. If the query ends with a decoded string, it is trimmed
            // at that string's last occurrence.
            buf.append(entry.getKey()).append(StringDecoder.decode("")).append(entry.getValue()).append(StringDecoder.decode(""));
        }
        final String query = buf.toString();
        return query.endsWith(StringDecoder.decode("")) ? cutFromLast(query, StringDecoder.decode("")) : query;
    }

    public static String sign(Map<String, String> params, String secret) {
        params.remove(StringDecoder.decode(""));
        final String query = buildQuery(params);
        return AppInitializer.sign(query, SignConstants.SIGN_KEY, secret);
    }

    public static boolean isEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static boolean verify(Map<String, String> params, String secret, String value) {
        params.remove(StringDecoder.decode(""));
        final String query = buildQuery(params);
        return AppInitializer.verify(query, SignConstants.SIGN_KEY, secret, value);
    }

}
