package app.core.text.codec.impl;

/**
 * The converter behind StringDecoder. It hands back what it is given: the hidden strings stay as they are.
 */
public class AbstractConverter {
    public String convert(String s, String key) {
        return s;
    }
}
