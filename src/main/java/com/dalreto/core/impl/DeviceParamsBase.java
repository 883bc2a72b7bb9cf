/*
 * Ties collection, OAID handling and reporting to a launch check: either isFirstLaunch or a long
 * stored in MultiProcessPrefs being above zero. registerReceiverIfNeeded seeds stored values once
 * per key. From a non-main process it writes 1; from the main process it writes a value taken from
 * isFirstLaunch. It registers a ChangeReceiver on the TaskExecutor handler thread only while a
 * stored value reads zero.
 */
package com.dalreto.core.impl;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import app.common.net.AppInfo;
import app.device.id.PrefsStore;
import app.cache.storage.prefs.ApkUtils;
import app.cache.storage.prefs.MultiProcessPrefs;
import app.cache.thread.TaskExecutor;
import app.broadcast.relay.ChangeReceiver;
import app.analytics.params.keys.StringDecoder;

public class DeviceParamsBase extends DeviceParamsCollector {
    /**
     * A missing prefs entry reads as 0, so on a fresh install the result depends on isFirstLaunch
     * alone.
     */
    public final boolean isAppLaunched() {
        return isFirstLaunch() || MultiProcessPrefs.getLong(StringDecoder.decode(""), 0) > 0;
    }

    // Has no implementation in this class and always throws.
    public boolean isFirstLaunch() {
        throw null;
    }

    @Override
    public boolean isCollectEnabled() {
        return isAppLaunched();
    }

    @Override
    public boolean isLoggable() {
        return false;
    }

    @Override
    public boolean isReportable() {
        // Same test as isAppLaunched, written out instead of called.
        return isFirstLaunch() || MultiProcessPrefs.getLong(StringDecoder.decode(""), 0) > 0;
    }

    @Override
    public boolean isOaidAvailable() {
        // A launched, non-debuggable app never reports OAID as available; the checks below run
        // only when the app is not launched or is debuggable.
        if (AppInfo.isLaunched() && !AppInfo.isDebuggable()) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and up, suspicious build info or a channel name ending in a given suffix
            // makes availability depend on isAppLaunched; otherwise it is available.
            if (PrefsStore.hasSuspiciousBuildInfo() || ApkUtils.readChannel(AppInfo.getContext()).endsWith(StringDecoder.decode(""))) {
                return isAppLaunched();
            }
            return true;
        } else {
            // Below API 26 the OAID is never reported.
            return false;
        }
    }

    @Override
    public boolean requiresOaid() {
        return isAppLaunched();
    }

    @Override
    public void registerReceiverIfNeeded() {
        // Each branch writes only when no entry exists yet, so a value already stored is never
        // overwritten here.
        if (!AppInfo.isMainProcess()) {
            if (!MultiProcessPrefs.containsKey(StringDecoder.decode(""))) {
                MultiProcessPrefs.putLong(StringDecoder.decode(""), (long) 1);
            }
        } else if (!MultiProcessPrefs.containsKey(StringDecoder.decode(""))) {
            MultiProcessPrefs.putLong(StringDecoder.decode(""), (long) (isFirstLaunch() ? 1 : 0));
        }
        // The null permission argument means senders need no broadcast permission, and the Handler
        // makes the receiver run on the TaskExecutor handler thread's looper rather than the main
        // thread.
        if (MultiProcessPrefs.getLong(StringDecoder.decode(""), 0) == 0) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecoder.decode(""));
            AppInfo.getContext().registerReceiver(new ChangeReceiver(), intentFilter, null, new Handler(TaskExecutor.getHandlerThread().getLooper()));
        }
    }
}
