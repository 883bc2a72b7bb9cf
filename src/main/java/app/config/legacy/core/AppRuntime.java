package app.config.legacy.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;

import app.config.legacy.AppContext;

/**
 * What app.config.legacy.AppContext hands on to: the app's facts (Impl), the runtime callback, and a config provider
 * and event listener where a module provides them (app.cloud.manager.CloudManager provides the config once inited;
 * the assets answer what it does not hold).
 */
public final class AppRuntime {
    private static Impl impl;
    private static ConfigProvider configProvider;
    private static EventListener2 eventListener;
    private static Callback callback;

    private AppRuntime() {
    }

    public interface Impl {
        Context getContext();

        String getAppId();

        String getVersionName();

        int getVersionCode();

        String getApkChannel();

        long getFreeMemory();

        long getTotalMemory();

        String getDeviceName();

        int getTargetSdk();

        boolean isInitialized();

        boolean isDebuggable();

        String getDeviceId();

        List<String> getPermissions();

        long getStartTime();

        String getAppName();

        String getPackageName();

        long getInstallTime();

        Application getApplication();

        boolean isTestBuild();

        boolean isSupported();

        String getChannelId();

        boolean isEnabled();
    }

    public interface ConfigProvider {
        String getConfig(String key, String defaultValue);

        String getConfig(String module, String key, String defaultValue);

        void setCallback(AppContext.ModuleCallback callback, String... modules);
    }

    public interface EventListener2 {
        void onEvent(String category, int eventId, Bundle args);
    }

    public interface Callback {
    }

    public static void setImpl(Impl value) {
        impl = value;
    }

    public static Impl getImpl() {
        return impl;
    }

    public static ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public static void setConfigProvider(ConfigProvider value) {
        configProvider = value;
    }

    public static EventListener2 getEventListener() {
        return eventListener;
    }

    public static void setEventListener(EventListener2 value) {
        eventListener = value;
    }

    public static void setCallback(Callback value) {
        callback = value;
    }
}
