package app.permission.request;

import org.hercules.prm.PermissionActivity;

/** Where a request asked in this app's own process goes: the permission screen. */
public final class PServiceManager {
    private PServiceManager() {
    }

    public static Class<?> getServiceClass() {
        return PermissionActivity.class;
    }
}
