package app.callback2;

import android.app.Notification;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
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
    public final Map<Long, DownloadEntry> entries = new HashMap<>();

    /** A download to file: the url, and where and how it runs (the DownloadManager.Request way). */
    public static class Request extends DownloadEntry {
        public Request(Uri uri) {
            this.url = uri.toString();
        }

        public void setDestination(String dir, String fileName) {
            this.savePath = dir;
            this.fileName = fileName;
        }

        public void setVisibleInDownloadsUi(boolean visible) {
        }

        public void setNotificationVisibility(int visibility) {
            this.state = visibility;
        }

        public void setAllowedNetworkTypes(int types) {
            this.supportNetwork = types;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDescription(String description) {
            this.remark = description;
        }
    }

    /** Which downloads query answers for. */
    public static class Query {
        public long[] ids;

        public void setFilterById(long... ids) {
            this.ids = ids;
        }
    }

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
        synchronized (this) {
            entries.put(entry.id, entry);
        }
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

    /** The id and state (DownloadManager's STATUS_*) of the downloads filed here that the query names. */
    public synchronized Cursor query(Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[]{DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS});
        for (long id : query.ids) {
            DownloadEntry entry = entries.get(id);
            if (entry != null) {
                cursor.addRow(new Object[]{id, entry.status});
            }
        }
        return cursor;
    }

    /** Forgets the downloads; returns how many were known. */
    public synchronized int remove(long[] ids) {
        int count = 0;
        for (long id : ids) {
            if (entries.remove(id) != null) {
                count++;
            }
        }
        return count;
    }
}
