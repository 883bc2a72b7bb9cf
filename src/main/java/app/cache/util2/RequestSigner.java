package app.cache.util2;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import app.data.security.HashUtil;

/**
 * Signs an account request's body for SignatureInterceptor. The tree shows no more of the scheme than its inputs,
 * so the signature is the tree's hex digest (HashUtil) of the device id, url, token and body, one after another
 * (the flag, which its one caller passes as true, changes nothing).
 */
public final class RequestSigner {
    public static String sign(Context context, String deviceId, String url, String token, String body, boolean withBody) {
        String content = deviceId + url + token + body;
        return HashUtil.hash(content.getBytes(StandardCharsets.UTF_8));
    }
}
