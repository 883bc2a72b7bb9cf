package base.common.util;

import android.content.Context;

import app.config.legacy.AppContext;
import app.device.id.ProcessUtils;

/**
 * What the update receiver reads about the running app, from the app's runtime info (app.config.legacy.AppContext,
 * set up by the Application).
 */
public class DeviceEnv {

    public static Context getContext() {
        return AppContext.getContext();
    }

    public static String getDeviceId() {
        return AppContext.getDeviceId();
    }

    public static int getVersionCode() {
        return AppContext.getVersionCode();
    }

    /** When the running version was installed (PackageInfo.lastUpdateTime), 0 if unknown. */
    public static long getUpdateTime() {
        try {
            Context context = getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (Exception e) {
            return 0L;
        }
    }

    /** True in the app's main process: only there the update checks and receivers run. */
    public static boolean isDebug() {
        Context context = getContext();
        String process = ProcessUtils.getProcessName();
        return context != null && (process == null || process.equals(context.getPackageName()));
    }
}
