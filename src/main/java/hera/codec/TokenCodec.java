package hera.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The form a crash report's token is handed on in: as it is, or Base64 (for a URL).
 */
public final class TokenCodec {

    public enum Mode { PLAIN, BASE64 }

    public static String encode(String token, Mode mode) {
        if (token == null || mode != Mode.BASE64) return token;
        return Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
