package app.ui.popup;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through the activity's own request: the callback hears at once whether all
 * are held; the ones missing are requested from the user for the next attempt.
 */
public final class PermissionRequester {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester get(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester permissions(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void callback(AppInfo callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
        } else {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), 0);
            callback.onDenied(denied, false);
        }
    }
}
