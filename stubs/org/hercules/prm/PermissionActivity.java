package org.hercules.prm;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.permission.request.AccountManager2;
import app.permission.request.AppContext;
import app.permission.request.AppInitializer;

/**
 * Stand-in for the maker's permission SDK's request screen (org.hercules.prm, not served), which
 * app.permission.request.PServiceManager names: asks for the permissions of its intent and answers the request's
 * target (kept in AppInitializer) when it is an AppContext: onGranted with all of them, else onDenied with those that
 * may be asked again and onRejected with the rest.
 */
public class PermissionActivity extends Activity {
    private long requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getLongExtra(AppInitializer.KEY_REQUEST_ID, 0L);
        String[] permissions = getIntent().getStringArrayExtra(AppInitializer.KEY_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Object target = AppInitializer.getInstance().remove(requestId);
        if (target instanceof AppContext) {
            AppContext answer = (AppContext) target;
            List<String> again = new ArrayList<>();
            List<String> never = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    (AccountManager2.checkPermission(this, permissions[i]) == 1 ? again : never).add(permissions[i]);
                }
            }
            if (again.isEmpty() && never.isEmpty()) {
                answer.onGranted(permissions);
            } else {
                if (!again.isEmpty()) answer.onDenied(again.toArray(new String[0]));
                if (!never.isEmpty() && answer.getState() == 0) answer.onRejected(never.toArray(new String[0]));
            }
        }
        finish();
    }
}
