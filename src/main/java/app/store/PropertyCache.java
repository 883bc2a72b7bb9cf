/*
 * Serves string, numeric and per-file property lookups from two LRU caches, backed by AssetIndex
 * and by loaded .prop files, with negative sets so absent keys and files are not fetched again.
 * getString checks missingKeys, then valueCache, then fetchCached, which consults ExperimentCenter
 * and then AssetIndex. getInt and getLong parse the result of getString. getFileString loads whole
 * Properties files through loadProperties into propertiesCache and counts each read of a loaded
 * file in flushHandler, which batches the counts to CloudManager on the main looper. putValues,
 * updateKeys and removeEntries also clear keys from missingKeys so the next lookup retries the
 * source.
 */
package app.store;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;

import app.cloud.manager.CloudManager;
import app.common.net.AppInfo;
import cloud.ExperimentCenter;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Core caching layer for properties and configurations
 */
public final class PropertyCache {

    public static final PropertyCache INSTANCE = new PropertyCache();

    /**
     * Default sizeOf counts one per entry, so this holds at most 500 keys before the least
     * recently used is dropped.
     */
    public static final LruCache<String, String> valueCache = new LruCache<>(500);
    /**
     * Sized by the entry count of each Properties, so the 500 limit is total properties across
     * cached files, not a number of files; e.g. two files of 300 entries each exceed it and the
     * older one is evicted.
     */
    public static final LruCache<String, Properties> propertiesCache = new LruCache<String, Properties>(500) {
        @Override
        public final int sizeOf(String key, Properties value) {
            return value.size();
        }
    };

    /**
     * Keys that AssetIndex did not have; getString returns the default for these until putValues,
     * updateKeys or removeEntries removes them.
     */
    public static final CopyOnWriteArraySet<String> missingKeys = new CopyOnWriteArraySet<>();
    /**
     * Files that failed to load; getFileString returns the default for these without calling
     * loadProperties again.
     */
    public static final HashSet<String> missingFiles = new HashSet<>();

    public static int getInt(String key, int defaultValue) {
        try {
            // The default is passed as text so a miss parses back to defaultValue; empty or
            // unparsable text also ends in defaultValue.
            String raw = getString(key, String.valueOf(defaultValue));
            if (TextUtils.isEmpty(raw)) return defaultValue;
            return Integer.parseInt(raw);
        } catch (Exception e) {
            return defaultValue; // NOTE: Silently fail, caller gets default
        }
    }

    public static long getLong(String key, long defaultValue) {
        try {
            // With no empty check, an empty or non-numeric string makes parseLong throw, and the
            // catch returns defaultValue.
            String raw = getString(key, String.valueOf(defaultValue));
            return Long.parseLong(raw);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String getString(String key, String defaultValue) {
        // Checked before the empty-key test, so a key marked missing never reaches the caches or
        // the experiment tag below.
        if (missingKeys.contains(key)) return defaultValue;

        // NOTE: Early return for obvious empty keys
        if (TextUtils.isEmpty(key)) return defaultValue;

        String result = valueCache.get(key);
        if (result == null) {
            // fetchCached may add the key to missingKeys, so after a miss the next call returns at
            // the first check.
            result = fetchCached(key);
            if (result != null) {
                valueCache.put(key, result);
            }
        }

        // NOTE: Access is recorded even when the default is returned
        ExperimentCenter.INSTANCE.beginExperimentsByTag(key);

        return result != null ? result : defaultValue;
    }

    public static String getFileString(String filename, String key, String defaultValue) {
        if (TextUtils.isEmpty(key)) return defaultValue;
        // Only names ending in .prop are looked up; any other name returns the default without
        // touching either cache.
        if (!filename.endsWith(".prop")) return defaultValue;
        if (missingFiles.contains(filename)) return defaultValue;
        if (TextUtils.isEmpty(filename)) return defaultValue;

        Properties props = propertiesCache.get(filename);
        if (props == null) {
            props = loadProperties(filename);
            if (props != null) {
                propertiesCache.put(filename, props);
            }
        }

        if (props != null) {
            // Counted whenever the file is loaded, even if the key is absent and the default is
            // returned.
            flushHandler.record(filename);
            return props.getProperty(key, defaultValue);
        } else {
            missingFiles.add(filename);
            return defaultValue;
        }
    }

    public static Properties loadProperties(String filename) {
        Context context = AppInfo.getContext();
        try {
            InputStream stream = FileUtils.openStream(context, filename);
            if (stream == null) {
                return null;
            }
            Properties props = new Properties();
            WrappedInputStream wrapped = new WrappedInputStream(stream);
            wrapped.prepare();
            // Reads the stream as UTF-8 rather than the ISO-8859-1 that
            // Properties.load(InputStream) uses.
            props.load(new InputStreamReader(wrapped, "utf8"));
            wrapped.close();
            return props;
        } catch (Exception e) {
            // NOTE: Any loading error silently returns null
            return null;
        }
    }

    public static void loadAll() {
        // Preloads each top name into propertiesCache; a file that fails is skipped and, unlike in
        // getFileString, not added to missingFiles.
        for (String filename : AssetIndex.getTopNames()) {
            cacheFile(filename);
        }
    }

    public static void removeEntries(ArrayList<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            valueCache.remove(entry.key);
            missingKeys.remove(entry.key);
        }
    }

    public static void putEntries(List<CacheEntry> entries) {
        for (CacheEntry entry : entries) {
            valueCache.put(entry.key, entry.value);
        }
    }

    public static void updateKeys(Map<String, String> keyValues) {
        // NOTE: Only keys that are already cached get the new value
        Map<String, String> snapshot = valueCache.snapshot();
        // Only keys already in the cache take the new value; every key is still cleared from
        // missingKeys so the next getString refetches it.
        Set<String> presentKeys = snapshot.keySet();

        for (Map.Entry<String, String> entry : keyValues.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            if (presentKeys.contains(k)) {
                valueCache.put(k, v);
            }
            missingKeys.remove(k);
        }
    }

    public static void evict(Set<String> keys) {
        for (String key : keys) {
            valueCache.remove(key);
        }
    }

    public static String fetchCached(String key) {
        // Returns null without marking the key missing, so a key under an experiment is looked up
        // afresh on each getString.
        if (ExperimentCenter.INSTANCE.hasExperiment(key)) {
            return null;
        }

        String value = AssetIndex.getValue(key);
        if (value != null) {
            return value;
        }

        missingKeys.add(key);
        return null;
    }

    public static void cacheFile(String filename) {
        Properties props = loadProperties(filename);
        if (props != null) {
            propertiesCache.put(filename, props);
        }
    }

    /**
     * Unlike updateKeys, inserts every pair whether or not the key was cached before.
     */
    public static void putValues(Map<String, String> entries) {
        for (Map.Entry<String, String> entry : entries.entrySet()) {
            valueCache.put(entry.getKey(), entry.getValue());
            missingKeys.remove(entry.getKey());
        }
    }

    // NOTE: Abstract class for different flush strategies
    public static abstract class FlushHandler extends Handler {
        /**
         * Per-file access counts since the last flush; its size is the number of distinct names,
         * not the sum of the counts.
         */
        public final ConcurrentHashMap<String, Integer> pendingCounts = new ConcurrentHashMap<>();
        public static final long FLUSH_DELAY = 5 * 60 * 1000;

        public FlushHandler() {
            // Bound to the main looper, so flush runs on the main thread whichever thread calls
            // record.
            super(Looper.getMainLooper());
        }

        // Counts one access; flushes at once when 50 keys are pending, otherwise after FLUSH_DELAY.
        public final void record(String placeholder) {
            Integer prev = pendingCounts.get(placeholder);
            if (prev == null) {
                pendingCounts.put(placeholder, 1);
            } else {
                pendingCounts.put(placeholder, prev + 1);
            }
            int total = pendingCounts.size();
            // Each call cancels the pending flush and reschedules it, so the delay restarts on
            // every access; e.g. with 49 names pending, a 50th distinct name flushes at once,
            // while repeat hits on those 49 only push the flush five minutes later.
            removeMessages(2);
            if (total >= 50) {
                sendMessageAtFrontOfQueue(obtainMessage(2));
            } else {
                sendEmptyMessageDelayed(2, FLUSH_DELAY);
            }
        }

        public abstract void flush(HashMap<String, Integer> counts);

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg == null) return;
            if (msg.what == 2
                    && !pendingCounts.isEmpty()) {
                // A copy is passed so flush gets a map that pendingCounts.clear does not empty.
                flush(new HashMap<>(pendingCounts));
                pendingCounts.clear();
            }
        }
    }

    public static final FlushHandler flushHandler = new FlushHandler() {
        @Override
        public final void flush(HashMap<String, Integer> counts) {
            CloudManager.INSTANCE.flush(counts);
        }
    };

    static {
        // Created but not kept; only flushHandler is used.
        new FlushHandler() {
            @Override
            public final void flush(HashMap<String, Integer> counts) {
                CloudManager.INSTANCE.flushDirect(counts);
            }
        };
    }
}
