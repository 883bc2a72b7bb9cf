/*
 * Public event builder: static factories validate the name and default to AUTO flushing, log
 * overloads return this for chaining, toContext converts to an AppContext, and setKey forwards a
 * key to the stats dispatcher off the calling thread.
 */
package app.events.log.api.record.event;

import android.os.Bundle;
import android.text.TextUtils;

import org.alex.analytics.Alex;

import app.analytics.params.keys.StringDecoder;
import app.stats2.StatsManager;
import app.stats2.ThreadPools;

public class AbstractConverter extends AccountManager2
{
    public AbstractConverter(String name, int flushBehavior, boolean isLocal, boolean isAsync) {
        super(name, flushBehavior, isLocal, isAsync);
    }
    
    /**
     * A null or empty name throws, so no record can have a blank name. The flush behaviour is
     * stored as the AUTO ordinal.
     */
    public static AbstractConverter create(String name, boolean isLocal, boolean isAsync) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        return new AbstractConverter(name, Alex.FlushBehavior.AUTO.ordinal(), isLocal, isAsync);
    }
    
    /**
     * Uses a decoded default name, not local and asynchronous.
     */
    public static AbstractConverter createDefault() {
        return create(StringDecoder.decode(""), false, true);
    }
    
    public static AbstractConverter create(final String name) {
        return create(name, false, true);
    }
    
    /**
     * Sends no parameters, detector options 0 and two decoded argument strings.
     */
    public AbstractConverter log(final int type) {
        super.log(type, null, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }
    
    public AbstractConverter log(final int type, final Bundle attrs) {
        super.log(type, attrs, 0, StringDecoder.decode(""), StringDecoder.decode(""));
        return this;
    }
    
    /**
     * Copies the name, flush behaviour and both flags. The new AppContext starts with
     * detectorOptions 0 and elapsed -1, whatever this object has seen.
     */
    public AppContext toContext() {
        return new AppContext(this.name, this.flushBehavior, this.isLocal, this.isAsync);
    }
    
    public void setKey(final String value) {
        // Null, empty and two decoded values are ignored.
        if (value == null || "".equals(value) || StringDecoder.decode("").equals(value) || StringDecoder.decode("").equals(value)) {
            return;
        }
        
        // Unlike EventDispatcher.dispatch, this task is queued with no check on the queue's size.
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                StatsManager.getDispatcher().setKey(value);
            }
        });
        
    }
    
    
}
