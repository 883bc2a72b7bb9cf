/*
 * Provides the shared helpers for the host address and SSL session caches: a CRC32 checksum used
 * to build file names, the cache directory under the app's files dir, config-driven limits, and a
 * blocked check that turns caching off. fixSessionCache walks three private fields by reflection
 * from a socket factory down to a session map, clears that map and swaps in a new wrapper object.
 * Field objects found on the first call are kept in static fields, so later calls reuse them and
 * assume the same runtime classes. The CRC32 instance is shared, so checksum is synchronized to
 * keep reset, update and read together.
 */
package net.dralafen;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;


import app.analytics.params.keys.StringDecoder;

import app.config.legacy.AppContext;

/**
 * Cache util.
 */
@SuppressLint("LongLogTag")
public class CacheUtil {

    /**
     * Filled lazily by fixSessionCache and shared by every later call.
     */
    public static Field delegateField;
    public static Field wrapperField;
    public static Field factoryField;

    /**
     * One instance reused across calls; only touched inside the synchronized checksum.
     */
    public static CRC32 crc32 = new CRC32();

    /**
     * CRC32 checksum of the bytes.
     *
     * @param bytes bytes
     * @return the checksum
     */
    public static synchronized long checksum(byte[] bytes) {
        // Needed because the instance is reused; without reset the result would include bytes from
        // earlier calls.
        crc32.reset();
        crc32.update(bytes);
        return crc32.getValue();
    }

    /**
     * Get cache dir
     */
    public static File getCacheDir() {
        File parent = AppContext.getContext().getFilesDir();
        // The directory is not created here; getCacheFile creates it on demand.
        return new File(parent, StringDecoder.decode(""));
    }

    /**
     * Returns a file in the cache dir, creating the dir if needed
     *
     * @return cache file
     */
    @Nullable
    public static File getCacheFile(String name) {
        // Guards the File constructor below, which throws NullPointerException for a null child
        // name.
        if (name == null) {
            return null;
        }
        File cacheDir = CacheUtil.getCacheDir();
        if (!cacheDir.exists()) {
            // The mkdirs result is ignored; if it fails, the returned File points into a missing
            // directory and later writes fail with an IOException that callers swallow.
            cacheDir.mkdirs();
        }
        return new File(cacheDir, name);
    }

    /**
     * Below API 28, clears the session map of the factory's context and replaces its
     * session cache by reflection.
     */
    public static void fixSessionCache(SSLSocketFactory factory) {
        // On API 28 and above the method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        // Any reflective failure is caught and ignored, leaving whatever steps already ran in
        // place, for example the session map may be cleared even if the wrapper step then fails.
        try {
            if (factoryField == null) {
                factoryField = factory.getClass().getDeclaredField(StringDecoder.decode(""));
                factoryField.setAccessible(true);
            }
            Object obj = factoryField.get(factory);
            if (delegateField == null) {
                delegateField = obj.getClass().getDeclaredField(StringDecoder.decode(""));
                delegateField.setAccessible(true);
            }
            Object _obj = delegateField.get(obj);
            // Unlike the other three, this Field is looked up again on every call.
            Field field = _obj.getClass().getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            Map sessions = (Map) field.get(_obj);
            sessions.clear();

            if (wrapperField == null) {
                wrapperField = _obj.getClass().getDeclaredField(StringDecoder.decode(""));
                wrapperField.setAccessible(true);
            }
            Object wrapper = wrapperField.get(_obj);
            // The wrapper class depends on the API level; the instanceof checks stop repeated
            // calls from replacing a wrapper that is already installed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                if (wrapper instanceof A17) {
                    return;
                }
                wrapperField.set(_obj, new A17());
            } else {
                if (wrapper instanceof A24) {
                    return;
                }
                wrapperField.set(_obj, new A24());
            }
            wrapperField.get(_obj);

        } catch (Exception ignore) {
        }
    }

    /**
     * Maximum number of saved addresses per host, from config, limited to 1..10.
     */
    public static int getMaxAddressCount() {
        // Default used when the config entry is missing or not a number.
        int count = 10;
        String maxCount = AppContext.getConfig(StringDecoder.decode(""), String.valueOf(count));
        try {
            count = Integer.parseInt(maxCount);
        } catch (NumberFormatException e) {
        }
        // Clamps to 1..10, for example "0" gives 1, "25" gives 10 and "abc" keeps the default 10.
        return Math.max(1, Math.min(10, count));
    }

    /**
     * Fixed limit used by SessionCache.saveSession when pruning session files.
     */
    public static int getMaxFileCount() {
        return 50;
    }

    /**
     * Whether caching is off: always within the first 20 seconds, afterwards as configured.
     */
    public static boolean isBlocked() {
        // Measured from AppContext.getStartTime(): 15000 ms after start gives true, 25000 ms falls
        // through to the config check.
        if (System.currentTimeMillis() - AppContext.getStartTime() <= 20000) {
            return true;
        }
        // After the startup window, blocking depends only on whether the config value equals a
        // decoded constant.
        return StringDecoder.decode("").equals(AppContext.getConfig(StringDecoder.decode(""), StringDecoder.decode("")));
    }
}
