package app.callback2;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.syrenor.downloadlibrary.DownloadEntry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The download service's registry: its settings, its foreground notification, the listeners (global and per
 * download id), and enqueue(), which files a download and starts DownloadService to run it.
 */
public class ServiceLocator {
    public static ServiceLocator instance;
    public final Context context;
    public final SyncConfig syncConfig = new SyncConfig();
    public final NotificationSettings notificationSettings = new NotificationSettings();
    public final List<TaskListener> globalListeners = new CopyOnWriteArrayList<>();
    public final Map<Long, List<TaskListener>> listenerMap = new HashMap<>();
    public final AtomicLong nextId = new AtomicLong(1);

    public static class NotificationSettings {
        public int notificationId = -1;
        public Notification notification;
    }

    public ServiceLocator(Context context) {
        this.context = context;
        // connectivity changes hand waiting downloads back to the service
        NetworkReceiver receiver = new NetworkReceiver();
        ContextCompat.registerReceiver(context, receiver, receiver.getIntentFilter(), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static synchronized ServiceLocator get(Context context) {
        if (instance == null) {
            instance = new ServiceLocator(context.getApplicationContext());
        }
        return instance;
    }

    public static Long getServiceId(Context context) {
        int id = get(context).notificationSettings.notificationId;
        return id == -1 ? null : (long) id;
    }

    public SyncConfig getSyncConfig() {
        return syncConfig;
    }

    public NotificationSettings getNotificationSettings() {
        return notificationSettings;
    }

    public List<TaskListener> getGlobalListeners() {
        return globalListeners;
    }

    public synchronized Map<Long, List<TaskListener>> getListenerMap() {
        return listenerMap;
    }

    public synchronized void addListener(long downloadId, TaskListener listener) {
        List<TaskListener> list = listenerMap.get(downloadId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listenerMap.put(downloadId, list);
        }
        list.add(listener);
    }

    /** Files the download and starts the service that runs it; returns its id. */
    public long enqueue(DownloadEntry entry) {
        entry.id = nextId.getAndIncrement();
        PendingTaskRegistry.get().add(entry);
        context.startService(new Intent(context, DownloadService.class));
        return entry.id;
    }

    /** Connectivity came back (NetworkReceiver): run what is waiting. */
    public void refresh(boolean network, boolean force) {
        if (!PendingTaskRegistry.get().isEmpty()) {
            context.startService(new Intent(context, DownloadService.class));
        }
    }
}
