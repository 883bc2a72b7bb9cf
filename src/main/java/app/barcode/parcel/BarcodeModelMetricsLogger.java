/*
 * Builds barcode model metric events and hands them to a DetectorInterface. Each event carries the
 * package name, the app version, the system languages, the model path and the model version.
 * Sending is asynchronous: postEvent queues a LogEventTask on the ModelLoader executor. Both
 * recordEvent and recordLatency are throttled per model type through the shared lastSentTimes map,
 * so a send by either one restarts the 30-second window for that type. Latency samples collect per
 * model type until a send is allowed; then they are summarized into an average and percentiles,
 * one event per model.
 */
package app.barcode.parcel;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzbh;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzce;
import com.google.android.gms.internal.mlkit_vision_barcode.zzkk;

import app.barcode.scanning.vision.async.LoadTask;
import app.barcode.scanning.vision.internal.model.AccountService;
import app.task.internal.AppInfoUtils;
import app.barcode.task.scanning.internal.ModelInfo;
import app.barcode.task.scanning.internal.ModelLoader;
import app.barcode.task.vision.scanning.detector.EventFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class BarcodeModelMetricsLogger {
    public final String appVersion;
    public final String packageName;
    public final ModelInfo modelInfo;
    public final DetectorInterface logger;
    public final LoadTask detectorOptions;
    /**
     * Holds the elapsedRealtime in milliseconds of the last throttled send for each model type.
     */
    public final Map lastSentTimes = new HashMap();
    public final String modelName;
    public final LoadTask modelVersion;
    public final int optionalModuleVersion;
    /**
     * Holds the latency samples for each model type since its last flush; the entry is dropped
     * after a flush.
     */
    public final Map pendingLatencies = new HashMap();
    public static final int DEFAULT_VERSION = 0;
    @Nullable
    public static zzcc cachedLanguages;
    public static final zzce OPTIONAL_MODULES = zzce.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");

    public BarcodeModelMetricsLogger(Context context, ModelInfo modelInfo, DetectorInterface logger, String modelName) {
        this.packageName = context.getPackageName();
        this.appVersion = AppInfoUtils.getAppVersion(context);
        this.modelInfo = modelInfo;
        this.logger = logger;
        this.modelName = modelName;
        // Both values come back from ModelLoader as optional results; getModelPath and logEvent
        // check isPresent and fall back when the value is absent.
        this.detectorOptions = ModelLoader.getInstance().load(new ModelPathCallable(modelName));
        this.modelVersion = ModelLoader.getInstance().load(modelInfo::getModelType);
        // A model name that is not a key of OPTIONAL_MODULES gets -1 instead of a remote module
        // version.
        this.optionalModuleVersion = OPTIONAL_MODULES.containsKey(modelName) ? DynamiteModule.getRemoteVersion(context, (String) OPTIONAL_MODULES.get(modelName)) : -1;
    }

    @VisibleForTesting
    public static long percentile(List sortedList, double percentile) {
        // Nearest-rank percentile on a sorted, non-empty list: the index is ceil(p/100 × n) − 1,
        // clamped to 0. For n = 4, p = 75 gives index 2, p = 100 gives 3, and p = 0 gives −1,
        // which is clamped to 0.
        return (Long) sortedList.get(Math.max(((int) Math.ceil((percentile / 100.0d) * ((double) sortedList.size()))) - 1, 0));
    }

    @NonNull
    public static synchronized zzcc getCachedLanguages() {
        zzcc languages;

        languages = cachedLanguages;
        if (languages != null) {
            return languages;
        }
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        CacheLoader builder = new CacheLoader();
        for (int i = 0; i < locales.size(); i++) {
            builder.add(AppInfoUtils.getLanguageTag(locales.get(i)));
        }
        languages = builder.build();
        cachedLanguages = languages;
        return languages;
    }

    @WorkerThread
    public final void recordEvent(Converter converter, zzkk modelType) {
        long nowMs = SystemClock.elapsedRealtime();
        // The timestamp is stored only when the send goes ahead, so suppressed calls do not push
        // the window back.
        if (shouldLog(modelType, nowMs, 30L)) {
            lastSentTimes.put(modelType, nowMs);
            // The converter runs only when an event is actually sent, and the model path is
            // resolved on the calling thread before posting.
            postEvent(converter.convert(), modelType, getModelPath());
        }
    }

    public final void logEvent(MetricEvent event, zzkk modelType) {
        postEvent(event, modelType, getModelPath());
    }

    /**
     * Runs synchronously and fills the event's details with a success flag and event type 10. The
     * logger then receives the event on the current thread.
     */
    public final void logEvent(MetricEvent event, zzkk modelType, String modelPath) {
        event.setModelType(modelType);
        String eventName = event.getEventName();
        EventBuilder builder = new EventBuilder();
        builder.setPackageName(this.packageName);
        builder.setAppVersion(this.appVersion);
        builder.setLanguages(getCachedLanguages());
        builder.setSuccess(true);
        builder.setEventName(eventName);
        builder.setModelPath(modelPath);
        // Falls back to the model type from modelInfo when no version was loaded.
        builder.setModelVersion(this.modelVersion.isPresent() ? (String) this.modelVersion.get() : this.modelInfo.getModelType());
        builder.setEventType(Integer.valueOf(10));
        builder.setOptionalModuleVersion(Integer.valueOf(this.optionalModuleVersion));
        event.setDetails(builder);
        this.logger.log(event);
    }

    // The interval is fixed at 30 seconds; the third argument is not used.
    @WorkerThread
    public final boolean shouldLog(zzkk modelType, long nowMs, long intervalSeconds) {
        // The first call for a model type always passes.
        if (lastSentTimes.get(modelType) == null) {
            return true;
        }
        // The comparison is strict. If the last send was at 1000 ms, a call at 31000 ms is refused
        // and a call at 31001 ms passes.
        return nowMs - (Long) lastSentTimes.get(modelType) > TimeUnit.SECONDS.toMillis(30L);
    }

    public final void postEvent(MetricEvent event, zzkk modelType, String modelPath) {
        ModelLoader.getExecutor().execute(new LogEventTask(this, event, modelType, modelPath, null));
    }

    @WorkerThread
    public final String getModelPath() {
        // Falls back to a fresh AccountService lookup when the loaded path is absent.
        if (this.detectorOptions.isPresent()) {
            return (String) this.detectorOptions.get();
        }
        return AccountService.getInstance().getModelPath(this.modelName);
    }

    public final void recordLatency(zzkk modelType, Object model, long latency, EventFactory eventFactory) {
        if (!this.pendingLatencies.containsKey(modelType)) {
            // The recorder is created by zzbh.zzr() on first use and is read back as a
            // LatencyRecorder.
            this.pendingLatencies.put(modelType, zzbh.zzr());
        }
        LatencyRecorder pendingLatencies = (LatencyRecorder) this.pendingLatencies.get(modelType);
        // The sample is recorded before the throttle check, so a flush triggered by this call
        // includes it.
        pendingLatencies.record(model, latency);
        long now = SystemClock.elapsedRealtime();
        if (shouldLog(modelType, now, 30L)) {
            this.lastSentTimes.put(modelType, now);
            for (Object model2 : pendingLatencies.getModels()) {
                // The sorting happens on a copy, so percentile can index sorted data while the
                // recorder's own samples stay untouched.
                List latencies = new ArrayList(pendingLatencies.getSamples(model2));
                Collections.sort(latencies);
                LatencyStatsBuilder builder = new LatencyStatsBuilder();
                long total = 0;
                for (Long latency2 : (List<Long>) latencies) {
                    total += latency2;
                }
                // The average uses integer division: samples 10, 20 and 35 total 65, and 65/3
                // gives 21.
                builder.setAverage(Long.valueOf(total / ((long) latencies.size())));
                // Because the list is sorted, percentile 100 picks the last element and percentile
                // 0, once clamped, picks the first.
                builder.setMax(Long.valueOf(percentile(latencies, 100.0d)));
                builder.setP75(Long.valueOf(percentile(latencies, 75.0d)));
                builder.setP50(Long.valueOf(percentile(latencies, 50.0d)));
                builder.setP25(Long.valueOf(percentile(latencies, 25.0d)));
                builder.setMin(Long.valueOf(percentile(latencies, 0.0d)));
                postEvent(eventFactory.create(model2, latencies.size(), builder.build()), modelType, getModelPath());
            }
            // The whole recorder for the type is removed, so the next window starts with no
            // samples.
            this.pendingLatencies.remove(modelType);
        }
    }

}
