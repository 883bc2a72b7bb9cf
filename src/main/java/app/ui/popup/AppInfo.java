package app.ui.popup;

import java.util.List;

/**
 * Result of a PermissionRequester request.
 */
public interface AppInfo {
    void onGranted(List<String> permissions, boolean all);

    void onDenied(List<String> permissions, boolean never);
}
