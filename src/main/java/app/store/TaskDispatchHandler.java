/*
 * Runs a self-rescheduling timer on its own looper thread. On each tick it logs a sync event and
 * starts update checks on the gates that need them, until a deadline after which it stops the
 * looper. Factory.create starts the thread and turns the timeout into that deadline. The
 * constructor posts the first tick, and handleMessage reposts each later one with a delay that
 * grows while gates keep updating.
 */
package app.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import cloud.CloudMessage;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.cloud.manager.UpdateGate;
import app.usertag.UserTagManager;

/**
 * Handler for dispatching periodic update notifications to gates.
 */
public final class TaskDispatchHandler extends Handler {

    public final UpdateGate[] gates;
    /**
     * Absolute time on the elapsedRealtime clock, not a duration.
     */
    public final long deadline;
    public final long baseInterval;
    /**
     * Delay before the next tick; it grows by 200 ms after each tick that started work and falls
     * back to baseInterval otherwise.
     */
    public long currentInterval;

    public TaskDispatchHandler(Looper looper, UpdateGate[] gates, long deadline, long interval) {
        super(looper);
        this.gates = gates;
        this.deadline = deadline;
        this.baseInterval = interval;
        this.currentInterval = interval;
        SystemClock.elapsedRealtime();
        // The first tick fires one second after construction and carries MSG_TIMER, which every
        // later tick reuses.
        sendMessageDelayed(obtainMessage(6, CloudMessage.MSG_TIMER), 1000);
    }

    public TaskDispatchHandler(Looper looper, UpdateGate[] gates, long deadline, long interval, byte marker) {
        this(looper, gates, deadline, interval);
    }

    public static final Factory factory = new Factory((byte) 0);

    public static final class Factory {
        public Factory() {
        }

        public Factory(byte marker) {
            this();
        }

        public static TaskDispatchHandler create(String name, UpdateGate[] gates, long timeout, long interval) {
            ShadowHandlerThread thread = new ShadowHandlerThread(name, "\u200bcloud.ae$a");
            ShadowThread.setThreadName(thread, "\u200bcloud.ae$a");
            // Started before getLooper so there is a running looper to hand to the handler.
            thread.start();
            return new TaskDispatchHandler(thread.getLooper(), gates,
                    SystemClock.elapsedRealtime() + timeout, interval, (byte) 0);
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        // Message 6 is the timer tick; once the deadline has passed the looper is stopped.
        if (msg.what == 6) {
            if (SystemClock.elapsedRealtime() > deadline) {
                removeMessages(6);
                UpdateGate target = null;
                // Only the first BlacklistSync gate gets the final check, and only when
                // UserTagManager.getStatus returns -2.
                for (UpdateGate g : gates) {
                    if (g instanceof BlacklistSync) {
                        target = g;
                        break;
                    }
                }
                if (target != null && UserTagManager.getStatus() == -2) {
                    CloudMessage message = msg.obj instanceof CloudMessage
                            ? (CloudMessage) msg.obj : null;
                    if (message != null) {
                        target.beginCheck(new UpdateGate.ConfigHolder(message));
                    }
                }
                getLooper().quit();
                return;
            }
            CloudMessage message = msg.obj instanceof CloudMessage
                    ? (CloudMessage) msg.obj : null;
            if (message != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_s", "C_SY");
                bundle.putString("flag_s", message.toString());
                EventLogger.report(bundle, false);
                if (message.reset) {
                    resetGates();
                }
                boolean updated = false;
                for (UpdateGate gate : gates) {
                    // Disabled gates and gates already checking are skipped and do not count
                    // toward updated.
                    if (!gate.isEnabled() || gate.checking) continue;
                    boolean shouldUpdate = message.forced || gate.needsUpdate();
                    // A BlacklistSync gate refreshes user tags and counts as updated on every tick
                    // where it is enabled and idle, whatever shouldUpdate is, so while one is
                    // present the interval keeps growing.
                    if (gate instanceof BlacklistSync) {
                        updated = true;
                        UserTagManager.refresh();
                    } else if (shouldUpdate) {
                        updated = true;
                        gate.beginCheck(new UpdateGate.ConfigHolder(message));
                    }
                }
                if (updated) {
                    // E.g. with a base of 1000 ms, three ticks in a row that start work give
                    // delays of 1200, 1400 and 1600 ms.
                    currentInterval += 200;
                } else {
                    currentInterval = baseInterval;
                }
            }
            // Reposted even when the message carried no CloudMessage, so ticks continue until the
            // deadline.
            sendMessageDelayed(obtainMessage(6, CloudMessage.MSG_TIMER), currentInterval);
        }
    }

    /**
     * Runs before the gate loop when a message sets reset, so needsUpdate on that same tick sees
     * the times from resetUpdateTime.
     */
    public final void resetGates() {
        for (UpdateGate gate : gates) {
            gate.resetUpdateTime();
        }
    }
}
