package app.common.manager.util;

import java.nio.charset.StandardCharsets;

import app.analytics.params.keys.StringDecoder;

/** The hidden strings kept as bytes: handed to the app's one string codec (StringDecoder). */
public final class ByteArrayCodec {

    public static String decode(byte[] bytes) {
        return StringDecoder.decode(new String(bytes, StandardCharsets.UTF_8));
    }
}
