package app.log.upload.openid.context;

import android.content.Context;

import app.common.net.AppInfo;

/**
 * The context holder the pay-page calls read: the process's application context (app.common.net.AppInfo).
 */
public final class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    public static AppContext getContext() {
        return INSTANCE;
    }

    public Context getAppContext() {
        return AppInfo.getContext();
    }
}
