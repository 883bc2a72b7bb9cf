package app.stats2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.channel.info.ChannelInfo;
import app.channel.info.core.store.Builder;

/**
 * The stats core app.channel.info.StatsStarter sets up: the channel the stats run with (a ChannelInfo built from the
 * channel class), the setup options and the event loggers created before the setup.
 */
public final class StatsManager {
    private static final StatsManager INSTANCE = new StatsManager();

    private volatile ChannelInfo config;
    private final Bundle options = new Bundle();
    private final List<Builder> loggers = new ArrayList<>();

    public static StatsManager getInstance() {
        return INSTANCE;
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

    public ChannelInfo getConfig() {
        return config;
    }
}
