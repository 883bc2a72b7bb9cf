/*
 * LruCache from String to Integer whose cost is the key's character count, so maxSize limits total
 * key length rather than the number of entries; "abc" costs 3.
 */
package app.device.id;

import android.util.LruCache;

public class IntLruCache extends LruCache<String, Integer> {

    public IntLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Integer value) {
        return key.length();
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Integer oldValue, Integer newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }
}
