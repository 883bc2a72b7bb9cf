/*
 * Queues one analytics event onto the shared ThreadPools executor. On the worker thread,
 * EventFilter decides whether the event is enabled, and the event name then chooses between the
 * dispatcher's logPlain and logModel paths. All other arguments pass through unchanged.
 */
package app.core.util.cache;

import android.os.Bundle;

import app.analytics.params.keys.StringDecoder;
import app.stats2.StatsManager;
import app.stats2.ThreadPools;
import stats.filter.EventFilter;

public class EventDispatcher
{
    public static void dispatch(final String name2, final int type, final int detectorOptions, final String argKey, final String argValue, final Bundle attr2, final long ts, final boolean isLocal, final boolean isAsync, final int flushBehavior) {
        // Once 1023 or more tasks are waiting, the event is dropped without notice, so a backlog
        // never grows without limit and the caller never blocks.
        if (ThreadPools.executor.getQueue().size() >= 1023) {
            return;
        }
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                // The filter runs on the worker, so its decision reflects the state when the task
                // runs rather than when dispatch was called.
                if (!EventFilter.isEnabled(type, attr2)) {
                    return;
                }
                // A name equal to either decoded string goes to logPlain. Any other name, null
                // included, goes to logModel.
                if (StringDecoder.decode("").equals(name2) || StringDecoder.decode("").equals(name2)) {
                    StatsManager.getDispatcher().logPlain(name2, type, attr2, detectorOptions, flushBehavior, ts, isLocal, isAsync, argKey, argValue);
                }
                else {
                    StatsManager.getDispatcher().logModel(name2, type, attr2, detectorOptions, flushBehavior, ts, isLocal, isAsync, argKey, argValue);
                }
            }
        });
    }
}
