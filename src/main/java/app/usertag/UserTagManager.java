package app.usertag;

import android.content.Context;
import android.content.Intent;

import app.common.net.AppInfo;

/**
 * The user tags: once they are refreshed, the ACTION broadcast goes to the app's own receivers (app.store.AppInitializer
 * hands it to CloudManager, which fetches the config again within its interval).
 */
public final class UserTagManager {
    public static final String ACTION = "app.usertag.action.TAGS_UPDATED";
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void refresh() {
        Context context = AppInfo.getContext();
        if (context == null) {
            return;
        }
        initialized = true;
        context.sendBroadcast(new Intent(ACTION).setPackage(context.getPackageName()));
    }
}
