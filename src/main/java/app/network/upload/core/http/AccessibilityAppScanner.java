/*
 * URL-encodes a value as UTF-8, puts a decoded string in front of it and posts it through
 * AccountManager2, returning the response body, or null on any failure.
 */
package app.network.upload.core.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.analytics.params.keys.StringDecoder;

public final class AccessibilityAppScanner {
    public static final AccessibilityAppScanner INSTANCE = new AccessibilityAppScanner();

    public final String postEncoded(String path, String str, String url) {
        String result = null;
        try {
            // Encoding first keeps reserved characters in str from breaking the form body; for
            // example, a space becomes "+".
            String encode = URLEncoder.encode(str, StandardCharsets.UTF_8.name());
            String post = AccountManager2.post(url, path, StringDecoder.decode("") + encode);
            System.out.println(post);
            result = post;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
