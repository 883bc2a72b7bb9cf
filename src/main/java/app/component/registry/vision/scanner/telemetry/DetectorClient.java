/*
 * Collects detector telemetry. The constructor gathers the app package and version, starts
 * background lookups of the model version and model name, and reads the remote module version for
 * known model names. The image-based logEvent lets each event name through at most once per 30
 * seconds. It turns the image's format, source type, size, rotation and duration into event data,
 * wraps that in an EmptyMarker and hands it, with the resolved version, to a LogEventTask on an
 * executor. The three-argument logEvent stamps an event with its name and a MemoStore of app,
 * locale and model details, then adds it to the result sink.
 */
package app.component.registry.vision.scanner.telemetry;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import app.component.common.sdk.internal.CommonUtils;
import app.component.common.sdk.internal.ModelInfo;
import app.component.common.sdk.internal.TaskExecutors;
import app.component.registry.vision.internal.versions.ModelVersions;
import app.component.registry.vision.tasks.PendingResult;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_common.zzgn;
import com.google.android.gms.internal.mlkit_vision_common.zzgs;
import com.google.android.gms.internal.mlkit_vision_common.zzgz;
import com.google.android.gms.internal.mlkit_vision_common.zzp;
import com.google.android.gms.internal.mlkit_vision_common.zzr;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DetectorClient {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Read by the constructor: when a model name is a key here, its mapped value is passed to
     * DynamiteModule.getRemoteVersion.
     */
    public static final zzr MODULES = zzr.zzc("optional-module-barcode", "com.google.android.gms.vision.barcode");
    public final String packageName;
    public final String appVersion;
    public final ModelInfo modelInfo;
    @Nullable
    public static zzp cachedLanguages;
    public final ResultSink resultSink;
    public final PendingResult detectorOptions;

    public final int moduleVersion;
    public final PendingResult modelNameOption;
    /**
     * Maps each event name to the elapsedRealtime millis of its last accepted event; only the
     * image-based logEvent reads and writes it.
     */
    public final Map lastEventTimes;
    public final String modelName;

    public DetectorClient(Context context, ModelInfo modelInfo, ResultSink resultSink, String modelName) {
        this.lastEventTimes = new HashMap<>();
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.appVersion = CommonUtils.packageName(context);
        this.modelInfo = modelInfo;
        this.resultSink = resultSink;
        this.modelName = modelName;
        // Started at construction. logEvent uses its value only once it is set and otherwise asks
        // ModelVersions directly, so early events still get a version.
        this.detectorOptions = TaskExecutors.key().key(new ModelVersionTask(modelName));
        this.modelNameOption = TaskExecutors.key().key(modelInfo::name);
        // Stays -1 when the model name is not a MODULES key.
        this.moduleVersion = MODULES.containsKey(modelName) ? DynamiteModule.getRemoteVersion(context, (String)MODULES.get(modelName)) : -1;
    }

    @NonNull
    public static synchronized zzp getLanguageCodes() {
        if (cachedLanguages != null) {
            return cachedLanguages;
        } else {
            LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
            LanguageListBuilder builder = new LanguageListBuilder();

            for(int i = 0; i < locales.size(); ++i) {
                builder.add(CommonUtils.languageCode(locales.get(i)));
            }

            cachedLanguages = builder.build();
            return cachedLanguages;
        }
    }

    @WorkerThread
    public final void logEvent(ImageInfo imageInfo, zzgz eventName) {
        long now = SystemClock.elapsedRealtime();
        // Each event name is logged at most once every 30 seconds.
        if (this.lastEventTimes.get(eventName) == null || now - (Long)this.lastEventTimes.get(eventName) > TimeUnit.SECONDS.toMillis(30L)) {
            // Only accepted events move the timestamp. For example, if an event is accepted at
            // 10000 ms, a call at 40000 has a gap of 30000, which is not over 30000, so it is
            // dropped; a call at 40001 passes.
            this.lastEventTimes.put(eventName, now);
            int format = imageInfo.format;
            int type = imageInfo.type;
            int width = imageInfo.width;
            int height = imageInfo.height;
            int rotation = imageInfo.rotation;
            long duration = imageInfo.duration;
            int size = imageInfo.size;
            EventBuilder builder = new EventBuilder();
            zzgn imageFormat;
            // Codes not listed below become UNKNOWN_FORMAT, and -1 marks a bitmap input.
            switch(format) {
                case -1:
                    imageFormat = zzgn.BITMAP;
                    break;
                case 16:
                    imageFormat = zzgn.NV16;
                    break;
                case 17:
                    imageFormat = zzgn.NV21;
                    break;
                case 35:
                    imageFormat = zzgn.YUV_420_888;
                    break;
                case 842094169:
                    imageFormat = zzgn.YV12;
                    break;
                default:
                    imageFormat = zzgn.UNKNOWN_FORMAT;
            }

            builder.setImageFormat(imageFormat);
            zzgs imageSource;
            // Any type other than 1 to 4, including 0, is reported as ANDROID_MEDIA_IMAGE rather
            // than as an unknown source.
            switch(type) {
                case 1:
                    imageSource = zzgs.BITMAP;
                    break;
                case 2:
                    imageSource = zzgs.BYTEARRAY;
                    break;
                case 3:
                    imageSource = zzgs.BYTEBUFFER;
                    break;
                case 4:
                    imageSource = zzgs.FILEPATH;
                    break;
                default:
                    imageSource = zzgs.ANDROID_MEDIA_IMAGE;
            }

            builder.setImageSource(imageSource);
            builder.setWidth(width);
            builder.setHeight(height);
            builder.setRotation(rotation);
            builder.setDuration(duration);
            builder.setSize(size);
            EventData eventData = builder.build();
            ProtoMessage message = new ProtoMessage();
            message.setData(eventData);

            EmptyMarker event = EmptyMarker.create(message);

            String version = this.detectorOptions.isSet() ? (String)this.detectorOptions.value() : ModelVersions.key().key(this.modelName);
            // The event leaves here without a key or memo, and the task runs off the calling
            // thread.
            TaskExecutors.value().execute(new LogEventTask(this, event, eventName, version, null));
        }
    }

    public final void logEvent(EmptyMarker event, zzgz eventName, String version) {
        event.setKey(eventName);
        String key = event.getKey();
        MemoStore memo = new MemoStore();
        memo.setPackage(this.packageName);
        memo.setVersion(this.appVersion);
        memo.setModel(getLanguageCodes());
        memo.setFlag(true);
        memo.setId(key);
        memo.setName(version);
        // Falls back to calling modelInfo.name() directly while the background lookup is
        // unfinished, giving the same source either way.
        memo.setSource(this.modelNameOption.isSet() ? (String)this.modelNameOption.value() : this.modelInfo.name());
        memo.setCount(10);
        memo.setModule(this.moduleVersion);
        event.setMemo(memo);
        this.resultSink.add(event);
    }
}
