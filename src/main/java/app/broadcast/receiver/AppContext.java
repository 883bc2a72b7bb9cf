/*
 * Wraps one ApiTask and exposes its app, device, build and credential fields through getters that
 * read the task's current field value on each call. Nothing is copied at construction, so swapping
 * the public apiTask field or changing the task's fields shows up in later calls.
 */
package app.broadcast.receiver;

import store.ApiTask;

public class AppContext {
    /**
     * Public and replaceable at any time; if it is null, every getter throws NullPointerException.
     */
    public ApiTask apiTask;

    public AppContext(ApiTask apiTask) {
        this.apiTask = apiTask;
    }

    public String getAppName() {
        return apiTask.appName;
    }


    /**
     * Returns the debuggable field as a String, not a boolean, despite the is prefix.
     */
    public String isDebuggable() {
        return apiTask.debuggable;
    }
    public int getVersionCode() {
        return apiTask.versionCode;
    }
    public String getPackageName() {
        return apiTask.packageName;
    }
    public String getAppId() {
        return apiTask.appId;
    }
    public String getDeviceName() {
        return apiTask.deviceName;
    }

    public String getFreeMemory() {
        return apiTask.freeMemory;
    }
    public int getBuildType() {
        return apiTask.buildType;
    }
    public int getServerTime() {
        return apiTask.serverTime;
    }
    public String getAppSecret() {
        return apiTask.appSecret ;
    }

    public  String getChannel() {
        return apiTask.channel;
    }

    public  String getSignature() {
        return apiTask.signature;
    }

    public String getAppKey() {
        return apiTask.appKey;

    }

    public String getOsVersion() {
        return apiTask.osVersion;
    }
    public String getTimeOffset() {
        return apiTask.timeOffset;
    }
    public String getApplication() {
        return apiTask.application;
    }
    public String getRegion() {
        return apiTask.region;
    }


    public String getSource() {
        return apiTask.source;
    }

    public String getDeviceId() {
        return apiTask.deviceId;
    }







}
