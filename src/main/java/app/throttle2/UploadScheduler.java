/*
 * Decides whether a report upload may run and, if so, builds the event bundle and hands it to
 * SyncRunner. upload needs a network, a bundle with the expected key and channel info that the
 * gate does not match. It then asks the bundle's UploadRule about the time since the stored upload
 * time, the stored retry count and the interval type. doUpload fills the StatsManager bundle with
 * channel, package and header values and starts the sync. The sync callback writes the upload time
 * and counters back in one apply.
 */
package app.throttle2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;

import app.batch.MessageHandler;
import app.bundle.BundleGate;
import app.policy.UploadRule;
import app.report.SyncRunner;
import app.stats2.StatsManager;
import base.common.net.AppInfo;
import app.common.net.core.NetworkUtils;
import app.device.id.StringCodec2;
import app.core.util.cache.PackageInfoUtil;
import app.core.util.cache.PermissionChecks;
import app.core.util.cache.PrefStore;
import app.channel.info.ChannelConfig;
import app.channel.info.ChannelInfo;
import app.channel.info.EventReporter;
import app.analytics.params.keys.StringDecoder;

public class UploadScheduler {

    public UploadScheduler() {
    }

    public void upload(Bundle bundle, MessageHandler cacheStore) {
        Context context = AppInfo.getContext();
        boolean connected = NetworkUtils.isNetworkAvailable(context);
        if (!connected) {
            return;
        }
        if (bundle == null) {
            return;
        }
        // A bundle lacking the expected key ends the call with no upload.
        if (!bundle.containsKey(StringDecoder.decode(""))) {
            return;
        }
        StatsManager subscriptionManager = StatsManager.getInstance();
        ChannelInfo channelInfo = subscriptionManager.getChannelInfo();
        // When the gate matches the channel info, event 7 is reported and the upload is skipped.
        if (BundleGate.check(channelInfo)) {
            EventReporter.report(7);
            return;
        }
        UploadRule uploadPolicy = (UploadRule) bundle.getParcelable(StringDecoder.decode(""));
        SharedPreferences pref = PrefStore.getPreferences();
        int retryCount = pref.getInt(StringDecoder.decode(""), 0);
        int intervalType = pref.getInt(StringDecoder.decode(""), 0);
        ChannelInfo subscriptionInfo = subscriptionManager.getChannelInfo();
        // A bundle without a rule never uploads.
        if (uploadPolicy != null) {
            long current = System.currentTimeMillis();
            long up = pref.getLong(StringDecoder.decode(""), 0);
            // With no stored time the default 0 makes the difference the full current time in
            // milliseconds, far above any interval such as two hours.
            boolean allowed = uploadPolicy.allow(current - up, retryCount, intervalType);
            if (allowed) {
                doUpload(cacheStore, pref, retryCount, subscriptionInfo);
            }
        }
    }

    public final void doUpload(final MessageHandler cacheStore, final SharedPreferences pref, final int retryCount, ChannelInfo subscriptionInfo) {
        final SharedPreferences.Editor editor = pref.edit();
        // The timestamp is only staged here and is written when the callback calls apply. A sync
        // dropped by SyncRunner's running flag therefore writes nothing.
        editor.putLong(StringDecoder.decode(""), System.currentTimeMillis());
        StatsManager subscriptionManager = StatsManager.getInstance();
        android.os.Bundle eventBundle = subscriptionManager.getBundle();
        if (subscriptionInfo != null && PermissionChecks.isAppOpAllowed(AppInfo.getContext())) {
            eventBundle.putString(StringDecoder.decode(""), subscriptionInfo.getConfigName());
            eventBundle.putString(StringDecoder.decode(""), subscriptionInfo.getChannelName());
        }
        eventBundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));

        if (ChannelConfig.isAllowed(AppInfo.getContext())) {
            eventBundle.putString(StringDecoder.decode(""),
                    PackageInfoUtil.getPackageName(AppInfo.getContext()));
            eventBundle.putString(StringDecoder.decode(""),
                    PackageInfoUtil.getVersionName());
            eventBundle.putString(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }

        // Each header map entry is stored under its own key with the same suffix appended.
        if (ChannelConfig.isAllowed(AppInfo.getContext()) || PermissionChecks.isAppOpAllowedAlt(AppInfo
                .getContext())) {
            Map<String, String> headers = StringCodec2.getMap();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                eventBundle.putString(key + StringDecoder.decode(""), value);
            }
        }

        SyncRunner.sync(eventBundle, subscriptionInfo, new SyncRunner.ResultCallback() {

            @Override
            public void onResult(int code) {
                // Code 0 resets the retry counter and adds one to a stored count. Any other code
                // stores retryCount + 1, using the count read before this sync began.
                if (code == 0) {
                    PrefStore.putInt(StringDecoder.decode(""), 0, editor);
                    int count = pref.getInt(StringDecoder.decode(""), 0);
                    PrefStore.putInt(StringDecoder.decode(""), count + 1, editor);
                } else {
                    PrefStore.putInt(StringDecoder.decode(""), retryCount + 1, editor);
                }
                // One apply commits the staged upload time together with the counters.
                editor.apply();
            }
        });
    }

}
