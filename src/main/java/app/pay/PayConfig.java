/*
 * Holds one process-wide configuration string in a static field, empty by default. Of the setters,
 * only validateConfig writes it, and getConfig reads it back.
 */
package app.pay;

public final class PayConfig {
    public static final PayConfig INSTANCE = new PayConfig();

    public static String config = "";

    public final String getConfig() {
        return config;
    }

    // Accepts a value but does not store it.
    public final void setConfig(String str) {
    }

    public final void validateConfig(String str) {
        config = str;
    }

    // Accepts a value but does not store it.
    public final void updateConfig(String str) {
    }
}
