/*
 * Lazily creates and caches one value per key. get returns the cached value or calls the
 * subclass's create once, while holding the map's lock, and then stores the result.
 */
package app.task.internal;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class AppInfo<K, V> {

    @GuardedBy("instances")
    public final Map<K, V> instances = new HashMap<>();

    @NonNull
    public abstract V create(@NonNull K key);

    @NonNull
    public V get(@NonNull K key) {
        synchronized (this.instances) {
            if (this.instances.containsKey(key)) {
                return this.instances.get(key);
            }
            V instance = create(key);
            this.instances.put(key, instance);
            return instance;
        }
    }
}
