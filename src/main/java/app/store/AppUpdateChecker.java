/*
 * Decides when and how to fetch a remote integer setting, as an UpdateGate subclass.
 * getIntervalMillis supplies the polling interval from shared preferences. fetchConfig runs a
 * ConfigLoadTask with an AuthFlagParser through AppInitializer. Its listener logs each outcome via
 * EventLogger and, on a usable value, saves the time and runs a check. The inherited checking flag
 * is cleared on each early return and in both listener callbacks. getStoredValue resolves a string
 * from the cloud config, a cached property and a default, in that order.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import app.common.net.AppInfo;
import app.cache.storage.prefs.MultiProcessPrefs;
import app.cloud.manager.CloudManager;
import app.cloud.manager.UpdateGate;
import app.net.ApiResult;
import app.net.AppInitializer;
import app.net.TaskListener;
import org.cloud.library.AbstractCloudConfig;
import store.SharedPrefs;

public final class AppUpdateChecker extends UpdateGate {

    public AppUpdateChecker(Context context) {
        super(context);
    }

    @Override
    public final long getIntervalMillis() {
        // Falls back to 1000 * 60 * 10 = 600,000 ms, ten minutes, when nothing is stored under the
        // key.
        return SharedPrefs.getLong(getContext(), "asit", 1000 * 60 * 10L);
    }

    @Override
    public final void fetchConfig(ConfigHolder holder) {
        // Fetching proceeds only when isUnset() returns true and AppInfo is valid; otherwise only
        // the checking flag is cleared.
        if (!MultiProcessPrefs.isUnset()) {
            checking = false;
            return;
        }
        if (!AppInfo.isValid()) {
            checking = false;
            return;
        }
        Context context = getContext();
        ConfigLoadTask task = new ConfigLoadTask(context, this);
        // The parser is kept in a local so the listener can pass its flag to every log call once
        // the load finishes.
        AuthFlagParser parser = new AuthFlagParser(context);
        AppInitializer<Integer> fetcher = new AppInitializer<>(context, task, parser);
        fetcher.enqueue(new TaskListener<Integer>() {

            // Reports the result as -1 when no usable value was fetched.
            public final void fallback() {
                EventLogger.log(holder, -1, parser.flag);
            }

            @Override
            public final void onSuccess(ApiResult<Integer> result) {
                // Only code 0 with a non-negative value counts: code 0, data 3 logs 3 and triggers
                // a check, while code 0, data -1 logs -1 through fallback.
                if (result.code == 0 && result.data >= 0) {
                    EventLogger.log(holder, result.data, parser.flag);
                    AppUpdateChecker.checkNow(AppUpdateChecker.this);
                } else {
                    fallback();
                }
                // Runs after both branches, so the flag is reset whether or not the value was
                // usable.
                AppUpdateChecker.clearChecking(AppUpdateChecker.this);
            }

            @Override
            public final void onFailure(Exception e) {
                new ApiResult<>(-1);
                fallback();
                // As in onSuccess, the flag is cleared only after the fallback is logged.
                AppUpdateChecker.clearChecking(AppUpdateChecker.this);
            }
        });
    }

    @Override
    public final String getStoredValue() {
        // Each null or empty result moves on to the next source, and a null config skips both
        // config lookups. The result is never null, because an all-empty chain ends in an empty
        // string.
        String url = null;
        AbstractCloudConfig config = CloudManager.getConfig();
        if (config != null) {
            url = config.getPrimaryValue();
        }
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        url = PropertyCache.getString("nHBqphb", null);
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        if (config != null) {
            url = config.getDefaultValue();
        }
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Records the time before running the check, the order used after each successful fetch.
     */
    public static final void checkNow(AppUpdateChecker checker) {
        checker.saveTime();
        checker.performCheck();
    }

    /**
     * Static so the anonymous listener can reset the inherited flag on the outer instance.
     */
    public static final void clearChecking(AppUpdateChecker checker) {
        checker.checking = false;
    }

    public static final class DefaultMarker {
        public DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }

    static {
        new DefaultMarker((byte) 0);
    }

    @Override
    public final String getKey() {
        return "aclst";
    }
}
