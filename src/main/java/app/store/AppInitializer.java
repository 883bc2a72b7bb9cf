/*
 * Receives broadcasts and, only in debuggable builds, turns recognised actions into work. Most
 * actions become messages posted to the shared UpdateHandler with codes 2 to 5, carrying either a
 * map or a string extra. Others call CloudManager directly or schedule a delayed tag-update
 * notification. Before any dispatch it reads an extra once, so a broadcast whose extras cannot be
 * deserialized is dropped. The pending flag is the only state kept between broadcasts.
 */
package app.store;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import app.cloud.manager.CloudManager;
import app.cloud.manager.AppContext;
import app.common.manager.BaseAppInfo;
import com.dalreto.core.impl.DeviceIdUtils;
import app.usertag.UserTagManager;
import bolts.Task;
import cloud.CloudEvent;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppInitializer extends BroadcastReceiver {
    /**
     * Supplied by the constructor; the message codes posted to it (2 to 5) must match the codes
     * this handler dispatches on.
     */
    public final UpdateHandler updateHandler;

    /**
     * Starts false and is set once the delayed tag notification is scheduled; nothing here resets
     * it.
     */
    public final AtomicBoolean pending;

    static {
        new ConstructorTag((byte) 0);
    }

    public AppInitializer(UpdateHandler handler) {
        this.updateHandler = handler;
        this.pending = new AtomicBoolean(false);
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Stays false if reading the extras throws, so such a broadcast returns before any action
        // is examined.
        boolean extrasReadable = false;
        try {
            intent.getSerializableExtra("");
            extrasReadable = true;
        } catch (Exception ignored) {
            // Intents whose extras cannot be deserialized are ignored.
        }

        if (!extrasReadable) {
            return;
        }

        String action = intent.getAction();

        // In non-debuggable builds every broadcast ends here without effect.
        if (BaseAppInfo.isDebuggable()) {
            if (Intrinsics.areEqual("", action)) {
                Serializable serializableExtra = intent.getSerializableExtra("");
                // Only a HashMap payload is forwarded; any other type falls through to the end of
                // the method and does nothing.
                if (serializableExtra != null && serializableExtra instanceof HashMap) {
                    HashMap map = (HashMap) serializableExtra;

                    Handler handler = this.updateHandler;
                    // The map becomes msg.obj with what = 2, so the handler receives this same map
                    // instance.
                    handler.sendMessage(handler.obtainMessage(2, map));
                    return;
                }
            } else if (Intrinsics.areEqual("", action)) {
                Serializable serializableExtra = intent.getSerializableExtra("");
                if (serializableExtra != null && serializableExtra instanceof HashMap) {
                    HashMap map = (HashMap) serializableExtra;

                    Handler handler = this.updateHandler;
                    handler.sendMessage(handler.obtainMessage(3, map));
                    return;
                }
            } else {
                // The action returned by AppContext.getActionA() skips this block and is handled
                // below by reading a CloudEvent extra.
                if (!TextUtils.equals("", action) && !TextUtils.equals(AppContext.getActionA(), action)) {
                    if (TextUtils.equals("", action)) {
                        Handler handler = this.updateHandler;
                        // Removing queued code-4 messages first collapses repeated broadcasts into
                        // one pending message.
                        handler.removeMessages(4);
                        handler.sendEmptyMessage(4);
                        return;
                    }

                    if (TextUtils.equals("", action)) {
                        String stringExtra = intent.getStringExtra("");

                        if (stringExtra != null) {
                            Handler handler = this.updateHandler;

                            // Any queued code-5 message is dropped, so only the newest string
                            // reaches the handler.
                            handler.removeMessages(5);
                            handler.sendMessage(handler.obtainMessage(5, stringExtra));
                            return;
                        }
                    } else if (TextUtils.equals(UserTagManager.ACTION, action)) {
                        CloudManager.notifyTagsUpdated(CloudEvent.USER_TAGS_UPDATED);
                        return;
                    } else if (TextUtils.equals(DeviceIdUtils.ACTION_START_DELAY, action) && !this.pending.get()) {
                        // Schedules the tags notification only once.
                        Task.delay(3000L).continueWith(UserTagsUpdatedContinuation.INSTANCE, Task.BACKGROUND_EXECUTOR);
                        // Once true, later start-delay broadcasts fall straight through to the
                        // return.
                        this.pending.set(true);
                    }

                    return;
                }

                Serializable serializableExtra = intent.getSerializableExtra("");

                // Only a CloudEvent payload reaches CloudManager.handle; anything else is dropped.
                if (serializableExtra != null && serializableExtra instanceof CloudEvent) {
                    CloudEvent event = (CloudEvent) serializableExtra;

                    CloudManager.handle(event);
                }
            }
        }
    }

    public static final class ConstructorTag {
        public ConstructorTag() {
        }

        /**
         * The marker argument is not used; it only delegates to the no-argument constructor.
         */
        public ConstructorTag(byte marker) {
            this();
        }
    }
}
