/*
 * Counts started activities across the whole process through one lifecycle callback registered on
 * the Application. It tells CloudManager when that count rises from zero to one (foreground) or
 * falls back to zero (background). Each call to register adds a separate callback with its own
 * counter, so registering twice reports every transition twice.
 */
package app.store;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.cloud.manager.CloudManager;
import cloud.CloudEvent;

/**
 * 跟踪整个进程是否在前、后台
 */
public final class ForegroundTracker {

    public final static ForegroundTracker INSTANCE = new ForegroundTracker();

    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Number of activities that have been started and not yet stopped. It begins at zero,
            // so the first start reports foreground.
            public int startedCount;

            @Override
            public final void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityDestroyed(Activity activity) {
            }

            @Override
            public final void onActivityPaused(Activity activity) {
            }

            @Override
            public final void onActivityResumed(Activity activity) {
            }

            @Override
            public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public final void onActivityStarted(Activity activity) {
                ++startedCount;

                if (startedCount == 1) {
                    // 进程回到前台
                    CloudManager.INSTANCE.setState(CloudEvent.APP_FOREGROUND);
                }
            }

            @Override
            public final void onActivityStopped(Activity activity) {
                // Only the stop that brings the count back to exactly zero reports background;
                // stops that leave other activities started change nothing else.
                --startedCount;

                if (startedCount == 0) {
                    // 进程进入后台
                    CloudManager.INSTANCE.setState(CloudEvent.APP_BACKGROUND);
                }
            }
        });
    }
}
