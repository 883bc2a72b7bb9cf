package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the maker's crash-recovery service (not served): the crash handler starts it with the crash's
 * DialogInfo; it keeps the last intent it got, hands the crash on to the recovery screen (CrashUploadActivity,
 * which offers the app's recovery dialog) and stops.
 */
public class CrashRecoveryService extends Service {
    public static Intent lastIntent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastIntent = intent;
        if (intent != null && intent.getExtras() != null) {
            Intent screen = new Intent(this, CrashUploadActivity.class);
            screen.putExtras(intent.getExtras());
            screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(screen);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
