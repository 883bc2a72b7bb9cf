/*
 * Abstract layer between EventRecord and the event builders that only forwards the constructor
 * arguments.
 */
package app.events.log.api.record.event;

import android.annotation.SuppressLint;

import app.events.log.EventRecord;

@SuppressLint("LongLogTag")
public abstract class AccountManager2 extends EventRecord
{
    public AccountManager2(String name, int flushBehavior, boolean isLocal, boolean isAsync) {
        super(name, flushBehavior, isLocal, isAsync);
    }
}
