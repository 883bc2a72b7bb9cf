/*
 * Holds small persisted settings through ApiTask under decoded keys. It also keeps an enabled flag
 * that is read from storage lazily on first use and cached in the static fields afterwards.
 */
package app.core.util.cache;

import app.common.net.AppInfo;
import app.analytics.params.keys.StringDecoder;

public class PrefFlags
{
    /**
     * Cached flag, valid only once loaded is true. Both fields are read and written under the
     * class lock in setEnabled and isEnabled.
     */
    public static boolean enabled = true;
    public static boolean loaded = false;
    
    public static int getInt() {
        return ApiTask.getInt(StringDecoder.decode(""), 0);
    }
    
    public static void setInt(int value) {
        ApiTask.putIntCached(StringDecoder.decode(""), value);
    }
    
    public static void setLong(long value) {
        ApiTask.putLong(StringDecoder.decode(""), value);
    }
    
    /**
     * The value is persisted only in debuggable builds. Otherwise it lasts only for this process.
     * Setting loaded stops isEnabled from later overwriting it with the stored value.
     */
    public static synchronized void setEnabled(final boolean value) {
        if (AppInfo.isDebuggable()) {
            ApiTask.putBoolean(StringDecoder.decode(""), value);
        }
        enabled = value;
        loaded = true;
    }
    
    public static long getStoredValue() {
        return ApiTask.getLong(StringDecoder.decode(""), 0L);
    }
    
    public static long getStoredTimestamp() {
        return ApiTask.getLong(StringDecoder.decode(""), 0L);
    }
    
    public static void setStoredTimestamp(long reference) {
        ApiTask.putLong(StringDecoder.decode(""), reference);
    }
    
    /**
     * On the first call, the stored boolean is read with true as the default, so a missing entry
     * means enabled.
     */
    public static synchronized boolean isEnabled() {
        if (!loaded) {
            enabled = ApiTask.getBoolean(StringDecoder.decode(""), true);
            loaded = true;
        }
        return enabled;
    }
}
