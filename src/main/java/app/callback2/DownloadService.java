/*
 * Keeps download work running as a foreground service that clients start but cannot bind to. Each
 * start command reads two extras from the intent. If the second extra asks for more concurrency
 * than the shared SyncConfig holds, the config is raised and PendingTaskRegistry is told to
 * update. The service then goes foreground, and JobFinisher is started and given the first extra
 * as its flag. Returning START_STICKY asks the system to recreate the service after it is killed.
 */
package app.callback2;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;

import app.analytics.params.keys.StringDecoder;

public class DownloadService extends Service { @Override
public IBinder onBind(Intent intent) {
    // Binding is not supported, so the service is driven only through start intents.
    return null;
}

    static {
        StringDecoder.decode("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On teardown the finisher is started once more before its state is cleared, so clear
        // always runs last.
        JobFinisher.get(this).start(this);

        JobFinisher.get(this).clear();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean needCheckVersionUpdateTask = false;
        // Any exception while reading extras or updating the config is swallowed, so the service
        // still reaches the foreground step below.
        try {
            if (intent != null) {
                needCheckVersionUpdateTask = intent.getBooleanExtra(StringDecoder.decode(""), false);
                int concurrency = intent.getIntExtra(StringDecoder.decode(""), 0);
                ServiceLocator locator = ServiceLocator.get(this);
                SyncConfig syncConfig = locator.getSyncConfig();
                // Concurrency only grows: a config of 3 with an extra of 5 becomes 5 and triggers
                // a registry update, while an extra of 2 or 0 leaves it at 3.
                if (syncConfig != null && concurrency > 0 && concurrency > syncConfig.concurrency) {
                    syncConfig.concurrency = concurrency;
                    PendingTaskRegistry.get().update(this);
                }
            }
        } catch (Exception e) {
        }

        ServiceLocator locator = ServiceLocator.get(this);
        ServiceLocator.NotificationSettings settings = locator.getNotificationSettings();
        // A preconfigured notification is preferred, and an id of -1 or a null notification means
        // none was configured. Otherwise API 26+ builds a minimal notification on its own channel
        // with the fixed id 1000000, and older APIs make no foreground call.
        if (settings != null && settings.notificationId != -1 && settings.notification != null) {
            try {
                startForeground(settings.notificationId, settings.notification);
            } catch (Exception e) {
            }
        } else if (Build.VERSION.SDK_INT >= 26) {
            String channelId = createNotificationChannel();
            Notification notification = new Notification.Builder(this, channelId)
                    .setCategory(StringDecoder.decode(""))
                    .build();
            startForeground(1000000, notification);
        }
        JobFinisher.get(this).start(this);
        JobFinisher.get(this).setFlag(needCheckVersionUpdateTask);
        return Service.START_STICKY;
    }

    @TargetApi(26)
    @NonNull
    public final synchronized String createNotificationChannel() {
        NotificationManager manager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        String id = StringDecoder.decode("");
        String name = StringDecoder.decode("");
        NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
        if (manager != null) {
            manager.createNotificationChannel(channel);
        }
        return id;
    }
}
