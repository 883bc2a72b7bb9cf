/*
 * Schedules periodic fetches of the list named "bflst" through UpdateGate, using the interval
 * stored under "bfsit" (default 600000 ms, ten minutes). fetchConfig quits early, clearing
 * checking, when the app is not ready or cloud is disabled; otherwise it enqueues an
 * AppInitializer with BlacklistCallback and FetchReporter. The listener records the result in
 * Statistics, calls saveTime only on success, and clears checking on both outcomes.
 */
package app.store;

import android.content.Context;
import android.text.TextUtils;

import app.cloud.manager.CloudManager;
import app.cloud.manager.UpdateGate;
import app.common.net.AppInfo;
import app.net.ApiResult;
import app.net.AppInitializer;
import app.net.TaskListener;
import org.cloud.library.AbstractCloudConfig;
import kotlin.jvm.internal.Intrinsics;
import store.RemoteSettings;
import store.SharedPrefs;

public final class BlacklistSync
        extends UpdateGate {

    public final String listName;

    static {
        new BlacklistCompanion((byte) 0);
    }

    public BlacklistSync(Context context) {
        super(context);
        this.listName = "bflst";
    }

    /**
     * Called only from onSuccess after a valid result.
     */
    public static final void triggerSync(BlacklistSync sync) {
        sync.saveTime();
    }

    public static final void clearRunning(BlacklistSync sync) {
        sync.checking = false;
    }

    @Override
    public final long getIntervalMillis() {
        return SharedPrefs.getLong(getContext(), "bfsit", 600000L);
    }

    @Override
    public final void fetchConfig(UpdateGate.ConfigHolder holder) {

        // Each early return clears checking, as both listener callbacks do.
        if(!AppInfo.isReady()) {
            checking = false;
            return;
        }

        if(!CloudManager.isCloudEnabled()) {
            checking = false;
            return;
        }

        Context context = this.getContext();
        new AppInitializer<> (
                        context,
                        new BlacklistCallback(context, this, holder),
                        new FetchReporter(context, holder)
                ).enqueue(new TaskListener<Integer>() {
            public final void onFailure() {
                // Failures are recorded as -1.
                Statistics.record(holder, -1);
            }

            @Override
            public final void onFailure(Exception exc) {
                new ApiResult<>(-1);
                onFailure();
                clearRunning(BlacklistSync.this);
            }

            @Override
            public final void onSuccess(ApiResult<Integer> apiResult) {
                // Success needs code 0 and data of at least 0: code 0 with data 5 records 5 and
                // saves the time, while code 0 with data -1 takes the failure path.
                if(apiResult.code == 0 && Intrinsics.compare(apiResult.data, 0) >= 0) {
                    Statistics.record(holder, apiResult.data);
                    triggerSync(BlacklistSync.this);
                } else {
                    onFailure();
                }
                clearRunning(BlacklistSync.this);
            }
        });
    }

    @Override
    public final String getKey() {
        return this.listName;
    }

    @Override
    public final String getStoredValue() {
        // a locally stored key wins over the one from the cloud config
        String value = RemoteSettings.get("wHeyde7", null);
        if(!TextUtils.isEmpty(value)) {
            return value;
        }

        // Without a stored value, the cloud config's primary value is used if non-empty.
        AbstractCloudConfig config = CloudManager.getConfig();
        if(config != null) {
            String key = config.getPrimaryValue();
            if(!TextUtils.isEmpty(key)) {
                return key;
            }
        }

        // With neither source set, the result is an empty string, not null.
        return "";
    }

    @Override
    public final boolean isEnabled() {
        // Uses the same cloud check as fetchConfig.
        return CloudManager.isCloudEnabled();
    }

    public static final class BlacklistCompanion {

        public BlacklistCompanion() {
            super();
        }

        public BlacklistCompanion(byte b) {
            this();
        }
    }
}
