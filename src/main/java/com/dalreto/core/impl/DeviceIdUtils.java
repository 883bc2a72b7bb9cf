/*
 * Static facade that forwards device-ID lifecycle calls to AppInitManager, and registers an
 * IDeviceParams implementation with that manager's plugin manager. Callers register their
 * parameter provider, then drive the lifecycle through these methods. initDeviceId bundles prepare
 * and start, while refreshDeviceId and reportDeviceId are one-line aliases of refresh and report.
 */
package com.dalreto.core.impl;

import app.event.monitor.AppInitManager;
import app.analytics.params.keys.StringDecoder;

public class DeviceIdUtils {
    public static final String DEFAULT_VALUE = new String(StringDecoder.decode(""));
    public static final String ACTION_START_DELAY = "com.dalreto.core.action.START_DELAY";

    public static void register(IDeviceParams params) {
        AppInitManager.getPluginManager().register(params);
    }

    public static void prepare() {
        AppInitManager.prepare();
    }

    public static void setup() {
        AppInitManager.setup("");
    }

    public static void start() {
        AppInitManager.start();
    }

    public static String getDeviceId() {
        return AppInitManager.getDeviceId();
    }

    public static void refresh() {
        AppInitManager.refresh();
    }

    public static void persist() {
        AppInitManager.persist();
    }

    public static void report() {
        AppInitManager.report();
    }

    /**
     * Runs prepare before start, the same order a caller would use when calling the two methods
     * separately.
     */
    public static void initDeviceId() {
        prepare();
        start();
    }

    public static void refreshDeviceId() {
        refresh();
    }

    public static void reportDeviceId() {
        report();
    }
}
