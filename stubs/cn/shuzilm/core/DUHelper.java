package cn.shuzilm.core;

/**
 * Stand-in for the device-id SDK's helper class (not served); only loaded by name.
 */
public final class DUHelper {
}
