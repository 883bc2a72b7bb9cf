/*
 * Wraps a platform SharedPreferences file with an in-memory cache, so values written through its
 * editor can be read at once, before the delegate has persisted them. getInstance hands out one
 * shared wrapper per file name. Each CachedEditor records puts and removals in a pending map and
 * also forwards them to a delegate editor. On commit or apply, pending entries move into the
 * reference-counted cache and are then persisted. Getters read the cache first, treat the wrapper
 * itself as a removal marker, and fall back to the delegate when nothing is cached.
 */
package app.cache.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.analytics.params.keys.StringDecoder;

public class CachedSharedPreferences implements SharedPreferences {

    /**
     * Shared by every instance; apply() hands all background persistence to it.
     */
    public final static Executor EXECUTOR = ShadowExecutors.newOptimizedSingleThreadExecutor(StringDecoder.decode(""));
    /**
     * Guarded by synchronizing on the map itself. Weak references let an unused wrapper be
     * collected, after which the next lookup builds a fresh one.
     */
    public final static HashMap<String, WeakReference<SharedPreferences>> INSTANCES = new HashMap<>(5);

    public final SharedPreferences delegate;
    /**
     * Maps each key to its newest unpersisted value and the number of writes for it still waiting
     * to be persisted.
     */
    public final ConcurrentHashMap<String, CacheEntry> cache = new ConcurrentHashMap<>(10);
    /**
     * Set once a cleared edit reaches the cache and reset when a persist starts; while set, reads
     * ignore the delegate's stored values.
     */
    public final AtomicBoolean cleared = new AtomicBoolean(false);
    /**
     * Held by applyChanges so that one editor's clear and stores reach the cache as a unit.
     */
    public final Object lock = new Object();

    public final Context context;
    public final String name;

    public CachedSharedPreferences(Context context, String name, int mode) {
        // Keeping the application context stops the wrapper from holding a shorter-lived context;
        // the given context is used when that lookup returns null.
        Context appContext = context.getApplicationContext();
        this.context = appContext != null ? appContext : context;
        this.name = name;
        this.delegate = this.context.getSharedPreferences(name, mode);
    }

    public static SharedPreferences getInstance(Context context, String name) {
        return getInstance(context, name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getInstance(Context context, String name, int mode) {
        if (context == null || TextUtils.isEmpty(name))
            new IllegalArgumentException(StringDecoder.decode(""));

        Context appContext = context.getApplicationContext();
        if (appContext != null) context = appContext;

        SharedPreferences prefs = null;

        // Lookup and creation share one lock, so two callers asking for the same name get the same
        // wrapper.
        synchronized (INSTANCES) {
            // Keyed by name only, so a different mode passed later is ignored while the first
            // wrapper is still reachable.
            WeakReference<SharedPreferences> reference = INSTANCES.get(name);
            if (reference != null)
                prefs = reference.get();

            if (prefs == null) {
                prefs = new CachedSharedPreferences(context, name, mode);
                INSTANCES.put(name, new WeakReference<>(prefs));
            }
        }

        return prefs;
    }

    // Each cached key carries a reference count of pending writes
    public final synchronized void store(String key, Object value) {
        CacheEntry cacheEntry;

        // The old count is incremented and the entry replaced, so the newest value wins. For
        // example, a key stored twice before either write persists holds the second value with
        // count 2.
        if (cache.containsKey(key)) {
            cache.put(key, cacheEntry = new CacheEntry(cache.get(key).refCount += 1, value));
        } else {
            cache.put(key, cacheEntry = new CacheEntry(1, value));
        }
    }

    public final synchronized void release(String key) {
        // Called once per persisted write. With count 2, the first release leaves count 1 with the
        // same value, and the second removes the key.
        if (cache.containsKey(key)) {
            if (cache.get(key).refCount <= 1) {
                cache.remove(key);
            } else {
                CacheEntry entry = cache.get(key);
                cache.put(key, new CacheEntry(--entry.refCount, entry.value));
            }
        }
    }

    public final synchronized Object getCached(String key) {
        CacheEntry entry = cache.containsKey(key) ? cache.get(key) : null;
        return entry != null ? entry.value : null;
    }

    public final synchronized Map<String, Object> cachedValues() {
        // Builds a new map of plain values, so callers cannot change the cache or its counts
        // through it.
        ConcurrentHashMap<String, Object> all = new ConcurrentHashMap<>(cache.size());

        for (Map.Entry<String, CacheEntry> cacheEntry : cache.entrySet()) {
            all.put(cacheEntry.getKey(), cacheEntry.getValue().value);
        }

        return all;
    }

    // A cached value equal to this instance marks a removed key
    public final <T> T resolve(String key, T defaultValue) {
        Object cached = getCached(key);

        if (equals(cached))
            return defaultValue;

        // After an applied clear, an uncached key resolves to the default, so getters with a
        // non-null default skip the delegate. Otherwise null tells the getter to fall back to the
        // delegate. The unchecked cast means a value cached under another type fails in the
        // getter, e.g. getInt on a String.
        if (cleared.get()) return cached != null ? (T) cached : defaultValue;
        else return (T) cached;
    }

    public final synchronized void clearCache() {
        if (!cache.isEmpty()) cache.clear();
    }

    @Override
    public Map<String, ?> getAll() {
        // After a clear, only cached values count. Otherwise cached values overlay the delegate's
        // stored ones.
        if (cleared.get()) return cachedValues();

        Map<String, Object> defaults = new ConcurrentHashMap<>(delegate.getAll());
        defaults.putAll(cachedValues());

        return defaults;
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        String value = resolve(key, defValue);
        if (value == null) value = delegate.getString(key, defValue);
        return value;
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        Set<String> value = resolve(key, defValues);
        if (value == null) value = delegate.getStringSet(key, defValues);
        return value;
    }

    @Override
    public int getInt(String key, int defValue) {
        Integer value = resolve(key, defValue);
        if (value == null) return delegate.getInt(key, defValue);
        else return value;
    }

    @Override
    public long getLong(String key, long defValue) {
        Long value = resolve(key, defValue);
        if (value == null) return delegate.getLong(key, defValue);
        else return value;
    }

    @Override
    public float getFloat(String key, float defValue) {
        Float value = resolve(key, defValue);
        if (value == null) return delegate.getFloat(key, defValue);
        else return value;
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        Boolean value = resolve(key, defValue);
        if (value == null) return delegate.getBoolean(key, defValue);
        else return value;
    }

    @Override
    public boolean contains(String key) {
        // A removal marker hides the key even if the delegate still stores it, until the removal
        // has been persisted and released.
        if (cache.containsKey(key) && getCached(key) == this)
            return false;
        else if (cleared.get())
            return cache.containsKey(key);
        return cache.containsKey(key) || delegate.contains(key);
    }

    @Override
    public Editor edit() {
        return new CachedEditor();
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        delegate.unregisterOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Pairs a value with its count of pending writes; a fresh entry replaces the old one on each
     * change.
     */
    public static class CacheEntry {

        public int refCount = 0;
        public Object value;

        public CacheEntry(int ref, Object value) {
            refCount = ref;
            this.value = value;
        }
    }

    public final class CachedEditor implements Editor {

        /**
         * Latest change per key within this edit; a null value or the outer wrapper stands for
         * removal.
         */
        public final Map<String, Object> pending = new HashMap<>();
        /**
         * Receives every change as well, so commit and apply can persist through the platform.
         */
        public Editor editor = null;
        public boolean clearRequested = false;

        public CachedEditor() {
            editor = delegate.edit();
        }

        @Override
        public synchronized Editor putString(String key, @Nullable String value) {
            pending.put(key, value);
            editor.putString(key, value);
            return this;
        }

        @Override
        public synchronized Editor putStringSet(String key, @Nullable Set<String> values) {
            pending.put(key, values);
            editor.putStringSet(key, values);
            return this;
        }

        @Override
        public synchronized Editor putInt(String key, int value) {
            pending.put(key, value);
            editor.putInt(key, value);
            return this;
        }

        @Override
        public synchronized Editor putLong(String key, long value) {
            pending.put(key, value);
            editor.putLong(key, value);
            return this;
        }

        @Override
        public synchronized Editor putFloat(String key, float value) {
            pending.put(key, value);
            editor.putFloat(key, value);
            return this;
        }

        @Override
        public synchronized Editor putBoolean(String key, boolean value) {
            pending.put(key, value);
            editor.putBoolean(key, value);
            return this;
        }

        @Override
        public synchronized Editor remove(String key) {
            // Removing a key put earlier in the same edit only drops that put. A key not pending
            // gets the removal marker. The delegate editor gets the remove either way.
            if (pending.containsKey(key))
                pending.remove(key);
            else
                pending.put(key, CachedSharedPreferences.this);
            editor.remove(key);
            return this;
        }

        @Override
        public synchronized Editor clear() {
            // Only flagged here; applyChanges empties the cache before storing this edit's puts,
            // so puts made after clear() survive.
            clearRequested = true;
            pending.clear();
            editor.clear();
            return this;
        }

        @Override
        public synchronized boolean commit() {
            // The snapshot keeps the keys to release after pending has been emptied.
            Map<String, Object> copy = new HashMap<>(pending);

            applyChanges(copy);

            pending.clear();

            // Persists before releasing, so readers keep seeing the cached values until the file
            // holds them.
            boolean commit = editor.commit();

            clearRequested = false;
            cleared.set(false);

            // One release per key matches the single store per key made in applyChanges.
            for (String key : copy.keySet()) {
                release(key);
            }

            return commit;
        }

        @Override
        public synchronized void apply() {
            Map<String, Object> copy = new HashMap<>(pending);

            // The cache is updated on the caller's thread, so reads reflect the edit as soon as
            // apply returns; persistence happens later on EXECUTOR.
            applyChanges(copy);

            pending.clear();

            EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    cleared.set(false); // Clear state flag before running commit.
                    for (Map.Entry<String, Object> toStore : copy.entrySet()) {
                        String key = toStore.getKey();
                        // Reads the current cached value rather than the snapshot, so a newer
                        // value stored by a later edit for the same key is the one written. A key
                        // already released reads null and is skipped.
                        Object value = getCached(key);
                        if (value != null) {
                            if (value instanceof String)
                                editor.putString(key, (String) value);
                            else if (value instanceof Integer)
                                editor.putInt(key, (Integer) value);
                            else if (value instanceof Boolean)
                                editor.putBoolean(key, (Boolean) value);
                            else if (value instanceof Float)
                                editor.putFloat(key, (Float) value);
                            else if (value instanceof Long)
                                editor.putLong(key, (Long) value);
                            else if (value instanceof Set)
                                editor.putStringSet(key, (Set<String>) value);
                            else if (value instanceof CachedSharedPreferences)
                                editor.remove(key);
                            // Released only for keys still cached, balancing the store made when
                            // this edit was applied.
                            release(key);
                        }
                    }
                    // Runs on the executor thread, so a failed write is not reported to the caller
                    // of apply.
                    editor.commit();
                }
            });
        }

        public final void applyChanges(Map<String, Object> pending) {
            synchronized (lock) {
                // The clear runs before the stores, so this edit's own puts are kept while every
                // older cached value is dropped.
                if (clearRequested) {
                    clearCache();
                    clearRequested = false;
                    cleared.set(true);
                }

                for (Map.Entry<String, Object> toStore : pending.entrySet()) {
                    String key = toStore.getKey();
                    Object value = toStore.getValue();
                    // A null value, such as from putString(key, null), is cached as the removal
                    // marker, so reads return the default instead of the delegate's old value.
                    if (value == this || value == null)
                        store(key, CachedSharedPreferences.this);
                    else
                        store(key, value);
                }
            }
        }
    }
}
