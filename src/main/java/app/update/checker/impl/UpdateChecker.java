/*
 * Pulls the cloud config only when CloudManager reports cloud enabled, running an AppInitializer
 * task whose listener handles the outcome. A result with code 0 and non-negative data saves that
 * value through EventLogger and stamps the check time. Any other result or an exception reports
 * stats with the elapsed time and saves -1 instead, leaving the stored time alone so the pull is
 * due again. Every path clears checking. getStoredValue returns the first non-empty value among
 * the config's primary value, a cached property, the config's default value, then a built-in debug
 * or release key.
 */
package app.update.checker.impl;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.cloud.library.AbstractCloudConfig;

import app.net.TaskListener;
import app.net.AppInitializer;
import app.net.ApiResult;

import store.SharedPrefs;
import app.store.UpdateCheckWorker;
import store.SettingsBuilder;
import app.store.CloudDispatchers;
import app.store.EventLogger;
import app.store.PropertyCache;

import app.analytics.params.keys.StringDecoder;

import app.cloud.update.UpdateStats;
import app.cloud.manager.UpdateGate;
import app.cloud.manager.CloudManager;
import app.cloud.manager.UpdateGate.ConfigHolder;
import app.common.net.AppInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * 按时间间隔检测并拉取云配置
 */
public final class UpdateChecker extends UpdateGate {
    public static final UpdateChecker.Companion Companion = new UpdateChecker.Companion((byte) 0);

    /**
     * 默认的时间记录key
     */
    public final String defaultKey = StringDecoder.decode("");

    public UpdateChecker(Context context) {
        super(context);
        StringDecoder.decode("");
    }

    /**
     * Static helpers let the anonymous listener act on the outer checker; reportResult always
     * passes 0 and false for its fixed arguments.
     */
    public static final void markUpdated(UpdateChecker checker) {
        checker.saveTime();
    }

    public static final void reportResult(UpdateChecker checker, ConfigHolder configHolder, int code, long elapsed) {
        UpdateStats.report(checker.getContext(), configHolder, 0, false, code, elapsed);
    }

    public static final void endCheck(UpdateChecker checker) {
        checker.checking = false;
    }

    @Override
    public final long getIntervalMillis() {
        // Falls back to 10 * 60 * 1000 = 600000 ms, ten minutes, when no interval has been stored.
        return SharedPrefs.getLong(getContext(), StringDecoder.decode(""), 10 * 60 * 1000L);
    }

    @Override
    public final void fetchConfig(final ConfigHolder configHolder) {
        if (CloudManager.isCloudEnabled()) {
            // 记录开始时间，用于统计耗时
            final long startTime = SystemClock.elapsedRealtime();
            Context context = getContext();
            SettingsBuilder settingsBuilder = new SettingsBuilder(context, this, configHolder);
            AppInitializer<Integer> fetcher = new AppInitializer<>(context, settingsBuilder,
                    new UpdateCheckWorker(context, configHolder));
            fetcher.enqueue(new TaskListener<Integer>() {
                @Override
                public final void onSuccess(ApiResult<Integer> result) {
                    // Both conditions are needed: code 0 with data -1 still takes the failure
                    // path.
                    if (result.code == 0
                            && Intrinsics.compare(((Number) result.data).intValue(), 0) >= 0) {
                        EventLogger logger = EventLogger.INSTANCE;
                        logger.saveCode(configHolder, ((Number) result.data).intValue());
                        // 拉取成功后，方便下次周期性检测
                        UpdateChecker.markUpdated(UpdateChecker.this);
                    } else {
                        handleResult(result);
                    }
                    // Cleared after either branch so later needsUpdate calls can report a due
                    // check again.
                    UpdateChecker.endCheck(UpdateChecker.this);
                }

                @Override
                public final void onFailure(Exception e) {
                    // An exception is wrapped as a result built from -1 and goes through the same
                    // reporting as a rejected result.
                    handleResult(new ApiResult<>(-1));
                    UpdateChecker.endCheck(UpdateChecker.this);
                }

                private void handleResult(ApiResult<Integer> result) {
                    // 处理拉取结果
                    UpdateChecker.reportResult(UpdateChecker.this, configHolder, result.code,
                            SystemClock.elapsedRealtime() - startTime);
                    EventLogger logger = EventLogger.INSTANCE;
                    // -1 is saved for the holder on every failed pull.
                    logger.saveCode(configHolder, -1);
                }
            });
        } else {
            // No fetch starts, so the flag set by beginCheck is cleared here or needsUpdate would
            // stay false.
            checking = false;
        }
    }

    @Override
    public final String getStoredValue() {
        // Starts empty so a null config simply skips to the next source.
        String value = "";
        AbstractCloudConfig cloudConfig = CloudManager.getConfig();
        if (cloudConfig != null) {
            value = cloudConfig.getPrimaryValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        // 其次获取本地存储的值
        PropertyCache cache = PropertyCache.INSTANCE;
        value = cache.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // 再获取配置中的默认值
        if (cloudConfig != null) {
            value = cloudConfig.getDefaultValue();
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }

        // Last resort: the built-in key is chosen by whether the app is debuggable.
        boolean debuggable = AppInfo.isDebuggable();
        if (debuggable) {
            CloudDispatchers.ConfigKeys keys = CloudDispatchers.ConfigKeys.instance;
            value = keys.getDebugKey();
        } else {
            // 最后使用内置的配置值
            CloudDispatchers.ConfigKeys keys = CloudDispatchers.ConfigKeys.instance;
            value = keys.getReleaseKey();
        }
        return value;
    }

    @Override
    public final boolean isEnabled() {
        return CloudManager.isCloudEnabled();
    }

    @Override
    public final String getKey() {
        return defaultKey;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
