package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.permission.request.AppInitializer;

/**
 * Stand-in for the maker's permission SDK's service (org.hercules.prm, not served). A service can't show the system's
 * permission dialog: each request (from the bind intent or requestpermission) is answered, once its callback is
 * registered, from the permissions' current grants: accept with all of them, or deny with those not granted.
 */
public class PermissionService extends Service {
    private final HashMap<Long, String[]> requests = new HashMap<>();
    private final HashMap<Long, IResultCallback> callbacks = new HashMap<>();

    private final IServerBinder.Stub binder = new IServerBinder.Stub() {
        @Override
        public void registerCallback(long requestId, IResultCallback callback) throws RemoteException {
            callbacks.put(requestId, callback);
            answer(requestId);
        }

        @Override
        public void requestpermission(long requestId, String[] permissions) throws RemoteException {
            requests.put(requestId, permissions);
            answer(requestId);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        String[] permissions = intent.getStringArrayExtra(AppInitializer.KEY_PERMISSIONS);
        if (permissions != null) {
            requests.put(intent.getLongExtra(AppInitializer.KEY_REQUEST_ID, 0L), permissions);
        }
        return binder;
    }

    private void answer(long requestId) throws RemoteException {
        if (!requests.containsKey(requestId) || !callbacks.containsKey(requestId)) {
            return;
        }
        String[] permissions = requests.remove(requestId);
        IResultCallback callback = callbacks.remove(requestId);
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.accept(permissions);
        } else {
            callback.deny(denied.toArray(new String[0]));
        }
    }
}
