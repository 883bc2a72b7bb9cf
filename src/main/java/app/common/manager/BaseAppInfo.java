package app.common.manager;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.analytics.events.Logger;
import app.common.core.util.Modules;
import app.cloud.manager.AppContext;
import app.cloud.manager.CloudManager;
import app.common.net.AppInfo;
import app.util.ProcessNameUtils;

/**
 * The app as the cloud registry (app.cloud.manager.AppContext) sees it: its context, whether this is the process that
 * runs the cloud (the others hand their events to it through CCService and broadcasts), the hooks on its stats
 * events and where those events go (app.analytics.events.Logger).
 */
public final class BaseAppInfo {
    private static final long START_TIME = System.currentTimeMillis();
    private static final List<Modules.ModuleCallback> HOOKS = new ArrayList<>();

    /** Told with the key of a config value that changed. */
    public interface Callback {
        void onResult(String key);
    }

    public static Context getContext() {
        return AppInfo.getContext();
    }

    public static Application getApplication() {
        return (Application) AppInfo.getContext();
    }

    /** True in the app's main process, where the cloud's handler thread and receivers run. */
    public static boolean isDebuggable() {
        Context context = getContext();
        String name = ProcessNameUtils.Companion.getProcessName();
        return context != null && (name == null || name.equals(context.getPackageName()));
    }

    /** Whether the cloud's stats events are sent. */
    public static boolean isEnabled() {
        return AppContext.isSendEnabled();
    }

    /** True while no cloud config was handed to this process (its values are the local ones). */
    public static boolean isLocalMode() {
        return !CloudManager.isCloudEnabled();
    }

    public static void registerHook(Modules.ModuleCallback hook) {
        synchronized (HOOKS) {
            HOOKS.add(hook);
        }
    }

    /** Sends a stats event once each hook has added its values. */
    public static void send(String name, int id, Bundle bundle) {
        List<Modules.ModuleCallback> hooks;
        synchronized (HOOKS) {
            hooks = new ArrayList<>(HOOKS);
        }
        for (Modules.ModuleCallback hook : hooks) {
            hook.report(bundle, getContext());
        }
        Logger.sendEvent(id, bundle);
    }

    public static String getDeviceName() {
        return AppInfo.getDeviceName();
    }

    /** When this process loaded the app's info (ms). */
    public static long getFreeMemory() {
        return START_TIME;
    }
}
