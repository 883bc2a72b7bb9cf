/*
 * Event builder that can record time elapsed since a ThrottleCache mark, switch AUTO flushing to
 * explicit-only, and send its own detector options. Calls chain. setElapsedFrom must come before
 * log for the elapsed value to be attached.
 */
package app.events.log.api.record.event;

import android.os.Bundle;

import org.alex.analytics.Alex;

import app.core.util.cache.ThrottleCache;
import app.analytics.params.keys.StringDecoder;

public final class AppContext extends AccountManager2
{
    /**
     * Passed to every log call from this object. -1 in elapsed means no elapsed value is attached.
     */
    public int detectorOptions = 0;
    public long elapsed = -1;
    
    public AppContext(String name, int flushBehavior, boolean isLocal, boolean isAsync)
    {
        super(name, flushBehavior, isLocal, isAsync);
    }
    
    /**
     * Only AUTO is changed. Any other flush behaviour stays as it is.
     */
    public AppContext explicitOnly()
    {
        if (flushBehavior == Alex.FlushBehavior.AUTO.ordinal()) {
            flushBehavior = Alex.FlushBehavior.EXPLICIT_ONLY.ordinal();
        }
        return this;
    }
    
    /**
     * Stores -1 when the id was never marked or has been swept away.
     */
    public AppContext setElapsedFrom(final String part) {
        elapsed = ThrottleCache.getElapsed(part);
        return this;
    }
    
    /**
     * A supplied Bundle is modified in place; only a null one is replaced. For example, after
     * markThrottle("a"), setElapsedFrom("a") 500 ms later stores 500, and each log then adds 500
     * under the decoded key.
     */
    public Bundle addElapsed(final Bundle attrs) {
        final Bundle out = attrs != null ? attrs : new Bundle();
        if (elapsed >= 0) {
            out.putLong(StringDecoder.decode(""), elapsed);
        }
        return out;
    }
    
    public AppContext markThrottle(final String part) {
        ThrottleCache.put(part);
        return this;
    }
    
    /**
     * Adds the elapsed value to the parameters before EventRecord clones them.
     */
    public AppContext log(final int type, final Bundle attrs) {
        super.log(type, addElapsed(attrs), detectorOptions, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }
}
