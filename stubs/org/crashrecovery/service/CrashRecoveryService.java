package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the maker's crash-recovery service (not served): the crash handler starts it with the crash's
 * DialogInfo; it keeps the last intent it got and stops.
 */
public class CrashRecoveryService extends Service {
    public static Intent lastIntent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        lastIntent = intent;
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
