package app.net.config;

/**
 * The payment gateway address ApiTask gives outside the sandbox. It is a hidden string: blank.
 */
public final class Urls {
    public static final String DEFAULT_URL = "";
}
