package app.common.context;

/**
 * Whether permissions may be requested automatically; app.tracker.permission.PermissionManager turns it on a second
 * after start in the main process.
 */
public class PermissionConfig {

    public static volatile boolean autoRequestPermission;

    public static void setAutoRequestPermission(boolean autoRequestPermission) {
        PermissionConfig.autoRequestPermission = autoRequestPermission;
    }
}
