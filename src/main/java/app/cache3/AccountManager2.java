/*
 * One-time startup guard: the first init call sets started, then initializes GlProbeLifecycle and
 * ApiTask with the given CacheEntry class; every later call returns at once.
 */
package app.cache3;

import android.app.Application;

import androidx.annotation.MainThread;

import java.util.concurrent.atomic.AtomicBoolean;

import platform.cache.proto.ApiTask;

import app.cache.proto.GlProbeLifecycle;

import app.analytics.params.keys.StringDecoder;

public class AccountManager2 {

    public static AtomicBoolean started;
    public static boolean enabled;

    static {
        StringDecoder.decode("");
        started = new AtomicBoolean(false);
        enabled = false;
    }

    @MainThread
    public static void init(Application application, Class<? extends CacheEntry> entry){
        // getAndSet checks and sets in one atomic step, so concurrent callers cannot both get past
        // it.
        if(started.getAndSet(true)){
            return;
        }

        GlProbeLifecycle.initialize(application);
        ApiTask.start(application, entry);
    }

    public static boolean isEnabled(){
        return enabled;
    }

    public static boolean isStarted(){
        return started.get();
    }

}
