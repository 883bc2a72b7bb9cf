/*
 * Base event carrying a name, a flush behaviour and two flags. Its log method snapshots the
 * parameters and the current time and hands everything to EventDispatcher for asynchronous
 * handling.
 */
package app.events.log;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.common.net.AppInfo;
import app.core.util.cache.EventDispatcher;

@SuppressLint("LongLogTag")
public class EventRecord
{
    public String name;
    public boolean isLocal;
    public boolean isAsync;
    public int flushBehavior;
    
    public EventRecord(String name, int flushBehavior, boolean isLocal, boolean isAsync) {
        this.name = name;
        this.flushBehavior = flushBehavior;
        this.isLocal = isLocal;
        this.isAsync = isAsync;
    }

    public final void log(final int type, Bundle params, final int detectorOptions, final String argKey, final String argValue) {
        // Without an application context nothing is dispatched.
        if (AppInfo.getContext() == null) {
            return;
        }
        // The Bundle is cloned, a shallow copy, so later changes by the caller to its own Bundle
        // do not reach the task that runs later on another thread.
        final Bundle attrs = params != null ? (Bundle)params.clone() : null;
        // The timestamp is taken at call time, not when the worker thread processes the event.
        final long ts = System.currentTimeMillis();
        
        EventDispatcher.dispatch(this.name, type, detectorOptions, argKey, argValue,
                attrs, ts, this.isLocal, this.isAsync, this.flushBehavior);
    }
    
}
