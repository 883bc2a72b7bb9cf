package cn.shuzilm.core;

/**
 * Stand-in for the device-id SDK's callback (not served): receives the SDK's answer.
 */
public interface Listener {
    void handler(String value);
}
