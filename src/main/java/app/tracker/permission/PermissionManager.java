/*
 * Decides whether automatic permission requests should run and, in the app's main process only,
 * schedules enabling them in PermissionConfig after a delay. The decision lives in the static
 * autoRequestPermission field, which the setter can change. isAutoRequestPermission may override
 * that field once from the Adjust.AutoRequestPermission manifest meta-data entry, and
 * metaDataChecked records that this lookup finished. requestAutoPermission reads the flag through
 * isAutoRequestPermission, so its first call also runs the package query.
 */
package app.tracker.permission;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.device.id.ProcessUtils;
import app.common.net.AppInfo;
import app.common.context.PermissionConfig;

import bolts.Continuation;
import bolts.Task;

public class PermissionManager {
    public static boolean autoRequestPermission = true;
    public static boolean metaDataChecked = false;

    /**
     * Delegates to the single-argument overload with a null activity name.
     */
    public static void requestAutoPermission(boolean activated, boolean enabled, String propertyName) {
        PermissionManager.requestAutoPermission(null);
    }

    public static void requestAutoPermission(String activityName) {
        String currentProcessName = ProcessUtils.getProcessName();
        String packageName = AppInfo.getContext().getPackageName();
        // Continues only when the process name equals the package name, ignoring case, which is
        // the app's default process; any other process returns at once.
        if (!currentProcessName.equalsIgnoreCase(packageName)) {
            return;
        }
        boolean pushNotificationEnabled = PermissionManager.isAutoRequestPermission();
        if (!pushNotificationEnabled) {
            return;
        }
        long delay = 1000; // 1 second
        // After one second this enables auto-request in PermissionConfig on the background executor;
        // the task result is ignored.
        Task.delay(delay).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> task) {
                PermissionConfig.setAutoRequestPermission(true);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public static void setAutoRequestPermission(boolean autoRequestPermission) {
        PermissionManager.autoRequestPermission = autoRequestPermission;
    }

    public static final boolean isAutoRequestPermission() {
        // The meta-data is read until one lookup succeeds; if NameNotFoundException is thrown,
        // metaDataChecked stays false and the next call tries again.
        if (!metaDataChecked) {
            try {
                Context context = AppInfo.getContext();
                PackageManager pm = context.getPackageManager();
                String packageName = context.getPackageName();
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA);
                if (packageInfo != null) {
                    Bundle metaData = packageInfo.applicationInfo.metaData;
                    if (metaData != null) {
                        // The current field value serves as the default, so a missing key leaves
                        // it as it is; for example, a field of true and an entry of false gives
                        // false.
                        boolean tempVar = metaData.getBoolean(
                                "Adjust.AutoRequestPermission",
                                autoRequestPermission);
                        if (tempVar != autoRequestPermission) {
                            autoRequestPermission = tempVar;
                        }
                    }
                }
                metaDataChecked = true;
            }
            catch (PackageManager.NameNotFoundException ignored) {}
        }
        return autoRequestPermission;
    }
}
