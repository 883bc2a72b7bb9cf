/*
 * Holds one instance, created when the class loads, whose only method returns whatever the string
 * decoder yields for its argument.
 */
package app.ads.base;

import app.analytics.params.keys.StringDecoder;

public final class AbstractConverter {
    public static final AbstractConverter INSTANCE;

    public final String getText() {
        return StringDecoder.decode("");
    }
    static {
        AbstractConverter abstractConverter = new AbstractConverter();
        INSTANCE = abstractConverter;
    }
}
