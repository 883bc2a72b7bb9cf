package app.network.upload;

/** Switches the upload cache's logging on or off. */
public final class CacheLogger {
    public static volatile boolean enabled = true;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
