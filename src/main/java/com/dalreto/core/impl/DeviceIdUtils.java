package com.dalreto.core.impl;

import app.event.monitor.AppInitManager;
import app.analytics.params.keys.StringDecoder;

public class DeviceIdUtils {
    public static final String DEFAULT_VALUE = new String(StringDecoder.decode(""));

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
}
