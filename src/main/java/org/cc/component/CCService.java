/*
 * Runs as a started, unbindable service that forwards string arrays carried by a specific intent
 * action to CloudManager. Launcher points any given intent at this service and starts it with the
 * application context from AppInfo.
 */
package org.cc.component;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;

import app.common.net.AppInfo;
import app.cloud.manager.CloudManager;

import kotlin.jvm.internal.Intrinsics;

public final class CCService extends Service {

    public static final Launcher LAUNCHER = new Launcher();

    /**
     * 启动组件.
     */
    public static final class Launcher {
        /**
         * Overwrites the intent's target component, so callers only supply action and extras; any
         * exception from startService is swallowed, so a refused start fails silently.
         */
        public static void start(Intent intent) {
            Context context = AppInfo.getContext();
            intent.setClass(context, CCService.class);
            try {
                context.startService(intent);
            } catch (Exception ignored) { }
        }
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means no client can bind to this service.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Only this exact action is handled; a null intent, as on a sticky restart, or any other
        // action falls through untouched.
        if (intent != null && Intrinsics.areEqual("raRMDFOXQJuXu", intent.getAction())) {
            String[] strings = intent.getStringArrayExtra("c_e_d");
            if (strings != null) {
                CloudManager cloudManager = CloudManager.INSTANCE;
                // Passes a copy, so CloudManager never receives the array object stored in the
                // intent extras.
                cloudManager.process(Arrays.copyOf(strings, strings.length));
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
