/*
 * Contract that DeviceParamsCollector implements. On top of TagSettings it adds identifier
 * getters, reporting flags, two collectParams forms that fill a string map, and a receiver
 * registration hook.
 */
package com.dalreto.core.impl;

import java.util.Map;

import app.usertag.TagSettings;

public interface IDeviceParams extends TagSettings {
    String getAppId();

    String getEncodedValue();

    String getMacAddress();

    String getProviderName();

    String getSerialNumber();

    boolean isLoggable();

    boolean isReportable();

    boolean isTestMode();

    boolean isTrackingAllowed();

    boolean requiresOaid();

    boolean shouldCollect();

    void collectParams(Map<String, String> map);

    void collectParams(Map<String, String> map, String type);

    void registerReceiverIfNeeded();
}
