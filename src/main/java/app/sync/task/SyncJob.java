/*
 * Runs a periodic cloud configuration sync by overriding the hooks of UpdateGate: its key, enabled
 * flag, interval, stored value and fetch step. fetchConfig chooses the module keys to refresh.
 * Unless the run is forced, it drops cached records that are still within their own interval, then
 * sends the rest in one StatsRequest. On a successful response the records are stamped with the
 * current time and saved to CacheLogger, so later runs skip them. The inherited checking flag is
 * cleared on every exit path, and resetUpdateTime wipes the cache so all keys are due again.
 */
package app.sync.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;


import org.cloud.library.AbstractCloudConfig;
import org.zeus.ZeusRequestCancelledException;

import app.net.ApiResult;
import app.net.AppInitializer;
import app.net.TaskListener;

import store.CacheLogger;
import app.store.CloudDispatchers;
import app.store.EventLogger;
import app.store.ModuleRecord;
import app.store.PropertyCache;
import store.SharedPrefs;
import app.store.StatsRequest;
import app.store.SyncLoader;

import app.analytics.params.keys.StringDecoder;

import app.cloud.manager.CloudManager;
import app.cloud.manager.UpdateGate;

import app.common.net.AppInfo;

@SuppressLint("LongLogTag")
public final class SyncJob extends UpdateGate {
    static {
        new Helper((byte) 0);
    }

    public SyncJob(Context context) {
        super(context);
    }

    public static final class Helper {
        public Helper() {
        }

        public Helper(byte b) {
            this();
        }
    }

    /**
     * Public and mutable, so whatever is assigned here is what getKey reports as the gate key.
     */
    public String label = StringDecoder.decode("");

    @Override // app.cloud.manager.UpdateGate
    public final String getKey() {
        return label;
    }

    @Override // app.cloud.manager.UpdateGate
    public final boolean isEnabled() {
        return CloudManager.isCloudEnabled();
    }

    @Override // app.cloud.manager.UpdateGate
    public final long getIntervalMillis() {
        // Interval comes from shared preferences, with a default of 600000 ms (ten minutes) when
        // nothing is stored.
        return SharedPrefs.getLong(getContext(), StringDecoder.decode(""), 600000L);
    }

    @Override // app.cloud.manager.UpdateGate
    public final String getStoredValue() {
        // Tries candidates in order: the config's primary value, a cached property, the config's
        // default value, then a build-dependent KeyManager key. A null or empty candidate moves on
        // to the next.
        AbstractCloudConfig mainCloudConfig = CloudManager.getConfig();
        String apiKey = mainCloudConfig != null ? mainCloudConfig.getPrimaryValue() : null;
        if (!TextUtils.isEmpty(apiKey)) {
            return apiKey;
        }
        String savedKey = PropertyCache.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(savedKey)) {
            return savedKey;
        }
        if (mainCloudConfig != null) {
            apiKey = mainCloudConfig.getDefaultValue();
        }
        if (!TextUtils.isEmpty(apiKey)) {
            return apiKey;
        }
        boolean isDebug = AppInfo.isDebuggable();
        // Debuggable builds get getKeyOne and other builds get getKeyTwo, so the last fallback is
        // never null-checked here.
        if (isDebug) {
            CloudDispatchers.KeyManager keyManager2 = CloudDispatchers.KeyManager.instance;
            return CloudDispatchers.KeyManager.getKeyOne();
        }
        CloudDispatchers.KeyManager keyManager3 = CloudDispatchers.KeyManager.instance;
        return CloudDispatchers.KeyManager.getKeyTwo();
    }

    @Override // app.cloud.manager.UpdateGate
    public final void fetchConfig(ConfigHolder configHolder) {
        if (!CloudManager.isCloudEnabled()) {
            checking = false;
            return;
        }
        final Context context = getContext();
        // A forced run skips the cache filter, so every key in the set is requested as a new
        // ModuleRecord.
        boolean shouldUpdate = configHolder.data.forced;
        final ArrayList records = new ArrayList<>();
        // Pending keys, when present, narrow the sync to just those; otherwise all known keys are
        // considered.
        HashSet<String> keys = (CloudManager.hasPendingKeys() ? CloudManager.getPendingKeys() : CloudManager.getAllKeys());
        if (!shouldUpdate) {
            List allRecords = CacheLogger.getRecords();
            if (allRecords != null) {
                long currentTime = System.currentTimeMillis();
                Iterator it = allRecords.iterator();
                while (it.hasNext()) {
                    ModuleRecord record = (ModuleRecord) it.next();
                    if (keys.contains(record.label)) {
                        // Removing a matched key stops the loop below from also adding a fresh
                        // record for it.
                        keys.remove(record.label);
                        // interval is in minutes. With interval 5 the window is 300000 ms: a
                        // record seen 200000 ms ago is skipped, one seen 400000 ms ago is
                        // refetched. A negative age from a clock moved backwards is also
                        // refetched.
                        long handleRepos = record.interval * 60L * 1000L;
                        long update_repos = currentTime - record.lastSeenTime;
                        // Records refreshed within their interval are skipped
                        if (!(update_repos >= 0L && update_repos <= handleRepos)) {
                            records.add(record);
                        }
                    }
                }
            }
        }
        // Keys left without a cached record are requested as new records.
        Iterator it2 = keys.iterator();
        while (it2.hasNext()) {
            records.add(new ModuleRecord((String) it2.next()));
        }
        // Nothing is due, so the running flag is cleared here or the gate would stay marked as
        // checking.
        if (records.isEmpty()) {
            checking = false;
            return;
        }
        StatsRequest request = new StatsRequest(context, this, configHolder, records);
        new AppInitializer<>(context, request, new SyncLoader(context, configHolder)).enqueue(new TaskListener<Boolean>() {
            @Override // app.net.TaskListener
            public final void onSuccess(ApiResult<Boolean> apiResult) {
                ApiResult<Boolean> result = apiResult;
                SyncJob.clearRunning(SyncJob.this);
                // Success needs both code 0 and a true value. Otherwise a failure with codes -2 is
                // logged and neither times nor records are saved.
                if (result.code == 0 && result.value.booleanValue()) {
                    SyncJob.finishRun(SyncJob.this);
                    long time = System.currentTimeMillis();
                    Iterator it = records.iterator();
                    while (it.hasNext()) {
                        ModuleRecord record = (ModuleRecord) it.next();
                        record.lastSeenTime = time;
                    }
                    // Persisting the stamped records is what lets the interval filter skip them on
                    // the next run.
                    CacheLogger.saveRecords(records);
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    EventLogger.logEvent(bundle, true);
                    return;
                }
                EventLogger.logFailure(configHolder, null, -2, -2);
            }

            @Override // app.net.TaskListener
            public final void onFailure(Exception exception) {
                Exception exception2 = exception;
                String message;
                // Cancelled requests are not reported as failures
                if (!(exception2 == null || (message = exception2.getMessage()) == null || !message.contains(ZeusRequestCancelledException.class.getName()) ? false : true)) {
                    EventLogger.logFailure(configHolder, null, -1, -1);
                }
                SyncJob.clearRunning(SyncJob.this);
            }
        });
    }

    @Override // app.cloud.manager.UpdateGate
    public final void resetUpdateTime() {
        super.resetUpdateTime();
        // With the cached records gone, the next unforced run has no timestamps and requests every
        // key.
        CacheLogger.clearCache();
    }

    /**
     * Static accessors let the anonymous listener reset the flag and save the run time on this
     * instance.
     */
    public static final void clearRunning(SyncJob syncJob) {
        syncJob.checking = false;
    }

    public static final void finishRun(SyncJob syncJob) {
        syncJob.saveTime();
    }
}
