package app.strings;

/**
 * The hidden names HookDetector decodes with NibbleSwap: a class it tries to load and a stack marker. They stay
 * hidden: empty.
 */
public final class EncodedStrings {
    public static final byte[] ENCODED_CLASS_NAME = new byte[0];
    public static final byte[] ENCODED_STACK_MARKER = new byte[0];
}
