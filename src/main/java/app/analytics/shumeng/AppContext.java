/*
 * Static gateway that puts the SDK's Main calls behind shared AtomicBoolean flags. start runs
 * once, preloads the SDK classes on the main thread and launches AppContext$2, which calls
 * Main.init and sets initialized. The other methods check enabled plus started, initialized or
 * configured, and return -1, null or nothing until those flags are set. setStoreConfig sets
 * configured, which onEvent requires, and a reported query id is kept in cachedQueryId.
 */
package app.analytics.shumeng;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import cn.shuzilm.core.Main;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppContext {

    /**
     * Written by getAndCacheQueryId and by the three-argument getQueryId; while it is null or
     * empty, that getQueryId asks the SDK again.
     */
    public static String cachedQueryId;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static AtomicBoolean started = new AtomicBoolean(false);
    public static AtomicBoolean configured = new AtomicBoolean(false);

    /**
     * Checked first by every guarded method; it starts true and nothing in this class clears it.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(true);

    public static void setStoreConfig(Context context, String appStore) {
        if (!enabled.get()) {
            return;
        }
        if (!started.get()) {
            return;
        }
        Main.setConfig("store", appStore);
        AppContext.configured.set(true);
    }

    public static int setData(String key, String value) {
        if (!enabled.get()) {
            return -1;
        }
        if (!started.get()) {
            return -1;
        }
        if (!initialized.get()) {
            return -1;
        }
        return Main.setData(key, value);
    }

    public static Map getQueryId(Context context, String appKey, String secretKey, int type, BaseListener listener) {
        if (!enabled.get()) {
            return null;
        }
        if (!started.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        return Main.getQueryID(context, appKey, secretKey, type, listener);
    }

    public static Map onEvent(Context context, String eventId, String appKey, String value, BaseListener listener) {
        if (!enabled.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        // Unlike the other calls, this does not check started, only initialized and configured;
        // appKey is not passed on, and the type is fixed at 1.
        if (!AppContext.configured.get()) {
            return null;
        }
        return Main.onEvent(context, eventId, value, 1, listener);
    }

    public static String getAndCacheQueryId(String appKey) {
        cachedQueryId = appKey;
        return appKey;
    }

    public static void ensureLoaded() {
        loadLibrary();
    }

    public static String getQueryId(Context context, String appKey, String secretKey) {
        if (!enabled.get()) {
            return null;
        }
        if (!started.get()) {
            return null;
        }
        if (!initialized.get()) {
            return null;
        }
        // Only a lookup made while the cache is empty reaches the SDK; once the init thread has
        // cached a non-empty id, it is returned without calling Main.
        if (TextUtils.isEmpty(cachedQueryId)) {
            cachedQueryId = Main.getQueryID(context, appKey, secretKey);
        }
        return cachedQueryId;
    }

    public static void init(Context context, String id, String userId) {
        launchInitThread(context, id, userId);
    }

    public static void start(Context context, String id, String userId) {
        if (!enabled.get()) {
            return;
        }
        // getAndSet lets only the first call proceed; a second call returns even while the first
        // is still waiting on the main thread.
        if (started.getAndSet(true)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            loadLibrary();
            launchInitThread(context, id, userId);
            return;
        }
        // Off the main thread, the work is posted to the front of the main looper's queue, so
        // loadLibrary runs on a thread with a Looper and ahead of messages already queued.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                ensureLoaded();
                init(context, id, userId);
            }
        });
    }

    @MainThread
    public static void loadLibrary() {
        if (null == Looper.myLooper()) {
            throw new RuntimeException();
        }
        try {
            // Load the SDK classes up front
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable e) {
            // Missing classes are ignored
        }
    }

    public static AtomicBoolean getInitialized() {
        return initialized;
    }

    public static void launchInitThread(Context context, String id, String userId) {
        final Thread thread = new AppContext$2("SMI", context, userId, id);
        ShadowThread.setThreadName(thread, "\u200borg.shumeng.ShuMUtils");
        thread.start();
    }

}
