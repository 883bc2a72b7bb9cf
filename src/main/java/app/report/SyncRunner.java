/*
 * Runs one report sync at a time on a shared thread pool. Each run builds an account manager, a
 * sender and a response handler around the caller's bundle and channel info, then fetches through
 * a ConfigFetcher. It passes the result code to the callback, clears the running flag and logs the
 * code with the sender's key.
 */
package app.report;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

import app.stats2.ThreadPools;
import base.common.net.AppInfo;
import app.core.util.cache.BundleUtils;
import base.core.util.cache.ResultLogger;
import app.channel.info.ChannelInfo;
import app.net.ApiResult;
import app.net.ConfigFetcher;
import app.analytics.params.keys.StringDecoder;

public class SyncRunner {

    /**
     * This shared flag makes sync return at once while an earlier run has not yet reached its
     * reset.
     */
    public static AtomicBoolean running = new AtomicBoolean(false);

    public static AtomicBoolean getRunning() {
        return running;
    }

    public interface ResultCallback {

        void onResult(int code);

    }

    public static void sync(Bundle userInfo, ChannelInfo modelInfo, ResultCallback callback) {
        // A call made while the flag is set is dropped, and its callback is never called.
        if (running.get()) {
            return;
        }
        running.set(true);
        ThreadPools.executor.execute(new Runnable() {
            @Override
            public void run() {
                Context context = AppInfo.getContext();
                String token = BundleUtils.getDeviceToken(context);
                AccountManager2 accountManager = new AccountManager2(null, userInfo, token, 0);
                ReportSender sender = new ReportSender(context, modelInfo, accountManager);
                ResponseHandler responseHandler = new ResponseHandler(context, accountManager);
                ConfigFetcher<Boolean> fetcher = new ConfigFetcher<>(context, sender, responseHandler, false, null, StringDecoder.decode(""));
                ApiResult<Boolean> result = fetcher.fetch();
                int code = result.code;
                callback.onResult(code);
                // The flag is cleared only after the callback returns, so a sync started from
                // inside the callback is dropped.
                getRunning().set(false);
                ResultLogger.logResult(code, sender.getKey());
            }

        });
    }

}
