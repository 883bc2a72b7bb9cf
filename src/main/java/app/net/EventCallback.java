/*
 * Callback with a prepare step and a track step that reports an action name with a long value.
 */
package app.net;

public interface EventCallback {
    void prepare();

    void track(String action, long ms);
}
