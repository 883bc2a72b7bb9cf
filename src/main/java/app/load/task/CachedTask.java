package app.load.task;

import android.content.Context;

import app.cache3.CacheKeys.CacheDuration;
import app.cpu.config.BaseInfoCollector;
import lib.buffer.core.BufferSource;

/**
 * One device probe: a feature id, its cache settings, and compute, which writes the probe's
 * record into the buffer and returns its offset (0 when nothing was written).
 */
public abstract class CachedTask {

    private final Context context;

    public CachedTask(Context context, BaseInfoCollector collector) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract CacheDuration getCacheDuration();

    public abstract CacheDuration getDuration();

    public abstract String getKey();

    public abstract int getFeatureId();

    public abstract int compute(BufferSource allocator);
}
