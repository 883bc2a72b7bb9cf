package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad mediation SDK (com.bytedance.msdk, an ad service that is not served and is not rebuilt here).
 * It lets the app's ad code run: after initialize() the config counts as loaded and waiting callbacks are told;
 * each ad loads after a short delay on the main thread and shows a plain placeholder view ("Ad"), calling back as
 * the SDK would. With the setting msdk.fill=false (a system property) every load reports no fill instead.
 */
public class GMMediationAdSdk {
    /** Delay of a load or of an ad's end, in ms. */
    public static final long DELAY = 300L;
    public static final int ERROR_NO_FILL = 20005;

    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static boolean configLoaded;
    private static Context context;
    private static GMAdConfig config;
    private static GMConfigUserInfoForSegment userInfo;
    private static GMPrivacyConfig privacyConfig;

    public static void initialize(Context ctx, GMAdConfig adConfig) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        config = adConfig;
        privacyConfig = adConfig.privacyConfig;
        post(() -> {
            configLoaded = true;
            for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) callback.configLoad();
        }, 0);
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
        if (configLoaded) post(callback::configLoad, 0);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment info) {
        userInfo = info;
    }

    public static void updatePrivacyConfig(GMPrivacyConfig privacy) {
        privacyConfig = privacy;
    }

    /** Whether loads are filled: the setting msdk.fill, true unless set to false. */
    public static boolean fills() {
        return !"false".equals(System.getProperty("msdk.fill"));
    }

    public static void post(Runnable r, long delay) {
        main.postDelayed(r, delay);
    }
}
