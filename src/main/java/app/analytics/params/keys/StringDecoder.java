package app.analytics.params.keys;

import app.core.text.codec.impl.AbstractConverter;

public final class StringDecoder {
    public static final AbstractConverter converter = new AbstractConverter();

    // Converts the given string with the fixed key.
    public static String decode(String s) {
        return converter.convert(s, "u5B3");
    }
}
