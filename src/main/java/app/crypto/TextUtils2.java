/*
 * Provides string helpers. hash computes the String.hashCode polynomial, and isEmpty treats null
 * as empty.
 */
package app.crypto;

import java.util.regex.Pattern;

public class TextUtils2 {
    private static final Pattern GARBAGE_FILTER = Pattern.compile("([\t\r\n])+");

    public static int hash(String url) {
        int h = 0;
        char val[] = url.toCharArray();
        if (url.length() > 0) {
            for (int i = 0; i < val.length; i++) {
                // Overflow wraps silently. For "ab", 97*31+98 gives 3105. A null url throws.
                h = 31 * h + val[i];
            }
        }
        return h;
    }

    public static boolean isEmpty(String val) {
        return val == null || val.length() <= 0;
    }
}
