/*
 * Records the time each string id was last marked and reports the milliseconds since then. A sweep
 * that runs at most every two hours on the shared executor drops stale entries. Every access goes
 * through the class lock, which the background sweep also takes.
 */
package app.core.util.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.stats2.ThreadPools;

public class ThrottleCache
{
    /**
     * Maps each id to its wall-clock millisecond timestamp. 20 is only the initial capacity; the
     * map grows as needed.
     */
    public static final HashMap<String, Long> cache;
    public static long lastCleanup;
    
    static {
        cache = new HashMap<String, Long>(20);
        ThrottleCache.lastCleanup = System.currentTimeMillis();
    }
    
    public static HashMap getCache() {
        return ThrottleCache.cache;
    }
    
    /**
     * A repeated id overwrites its earlier timestamp, so elapsed time is always measured from the
     * latest mark.
     */
    public static synchronized void put(final String id) {
        ThrottleCache.cache.put(id, System.currentTimeMillis());
        cleanup();
    }
    
    /**
     * Returns -1 when the id is unknown or the clock has moved behind the stored time. For
     * example, a stored time of 1000 read at 1500 gives 500. Only the -1 path triggers a cleanup
     * check.
     */
    public static synchronized long getElapsed(final String id) {
        if (ThrottleCache.cache.containsKey(id)) {
            final long start = ThrottleCache.cache.get(id);
            final long now = System.currentTimeMillis();
            if (now >= start) {
                return now - start;
            }
        }
        cleanup();
        return -1L;
    }
    
    public static synchronized void cleanup() {
        final long now = System.currentTimeMillis();
        // The two-hour interval is measured from when the last sweep was scheduled, so frequent
        // calls queue at most one sweep per interval.
        if (now - ThrottleCache.lastCleanup > TimeUnit.HOURS.toMillis(2L)) {
            ThreadPools.executor.execute(new Runnable() {
                @Override
                public void run() {
                    final long now = System.currentTimeMillis();
                    // Locks the same monitor as the synchronized static methods, so the sweep
                    // never interleaves with put or getElapsed.
                    synchronized (ThrottleCache.class) {
                        final Iterator<Map.Entry<String, Long>> it = ThrottleCache.getCache().entrySet().iterator();
                        while (it.hasNext()) {
                            final Map.Entry<String, Long> entry = it.next();
                            final long value = entry.getValue();
                            // Removes future-dated entries and entries older than six hours. An
                            // entry marked at hour 0 survives a sweep at hour 5 and is removed by
                            // one at hour 7.
                            if (value > now || now - value > 21600000L) {
                                it.remove();
                            }
                        }
                    }
                }
            });
            // Set when the sweep is queued, not when it finishes, which prevents a second sweep
            // from being queued meanwhile.
            ThrottleCache.lastCleanup = System.currentTimeMillis();
        }
    }
}
