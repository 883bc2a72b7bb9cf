/*
 * Exposes a mutable static ready flag, which is false by default.
 */
package app.pay;

public final class ReadyState {
    public static boolean ready;

    public static final boolean isReady() {
        return ready;
    }
}
