package app.stats2;

import android.os.Bundle;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import app.channel.info.ChannelInfo;
import app.channel.info.core.store.Builder;
import org.alex.analytics.Alex;

/**
 * The stats core app.channel.info.StatsStarter sets up: the channel the stats run with (a ChannelInfo built from the
 * channel class), the setup options and the event loggers created before the setup.
 */
public final class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();
    private static final Dispatcher DISPATCHER = new Dispatcher();

    private volatile ChannelInfo config;
    private final Bundle options = new Bundle();
    private final List<Builder> loggers = new ArrayList<>();
    private final SparseIntArray processValues = new SparseIntArray();
    private volatile long sessionStart;
    private volatile int flags;

    public static StatsManager getInstance() {
        return INSTANCE;
    }

    /** The dispatcher app.core.util.cache.EventDispatcher hands the app.events.log events to. */
    public static Dispatcher getDispatcher() {
        return DISPATCHER;
    }

    /** Sets the channel from its class name; throws when the class can't be created. */
    public void record(String channelClassName) throws ReflectiveOperationException {
        config = new ChannelInfo(channelClassName);
    }

    public synchronized void record(Bundle setupOptions) {
        options.putAll(setupOptions);
    }

    public synchronized void record(Builder logger) {
        loggers.add(logger);
    }

    /** Keeps the started-activity count of a process and answers the count over all processes. */
    public synchronized int getProcessValue(int pid, int value) {
        processValues.put(pid, value);
        int total = 0;
        for (int i = 0; i < processValues.size(); i++) {
            total += processValues.valueAt(i);
        }
        return total;
    }

    /** The app came to the foreground: a new session starts. */
    public void beginSession() {
        sessionStart = System.currentTimeMillis();
    }

    /** The app went to the background: the session ends. */
    public void endSession() {
        sessionStart = 0L;
    }

    /** The session tracker's state flags (foreground, background, page left). */
    public void setFlags(int flags) {
        this.flags = flags;
    }

    public ChannelInfo getConfig() {
        return config;
    }

    /**
     * Hands logged events on to the stats SDK (Alex): the event's attributes plus its argument (argKey = argValue,
     * when argKey is set). setKey keeps the key of the events' user.
     */
    public static final class Dispatcher {
        private volatile String key;

        public void logPlain(String name, int type, Bundle attrs, int options, int flushBehavior, long ts,
                             boolean isLocal, boolean isAsync, String argKey, String argValue) {
            send(name, type, attrs, ts, argKey, argValue);
        }

        public void logModel(String name, int type, Bundle attrs, int options, int flushBehavior, long ts,
                             boolean isLocal, boolean isAsync, String argKey, String argValue) {
            send(name, type, attrs, ts, argKey, argValue);
        }

        public void setKey(String key) {
            this.key = key;
        }

        private void send(String name, int type, Bundle attrs, long ts, String argKey, String argValue) {
            Bundle values = attrs != null ? new Bundle(attrs) : new Bundle();
            if (argKey != null && !argKey.isEmpty()) {
                values.putString(argKey, argValue);
            }
            Alex.log(name, type, values, ts);
        }
    }
}
