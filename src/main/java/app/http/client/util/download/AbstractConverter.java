/*
 * Connects a download service reached through ServiceLocator to the event dispatch methods
 * inherited from app.download.cache.AppContext. The constructor builds a TaskListener whose
 * callbacks forward each service event through the static helpers to the matching inherited
 * dispatch method, then registers that listener with the service's global listeners. The remaining
 * overrides start, query, cancel and re-queue downloads on the same service, so every operation
 * and every event goes through one service instance per context.
 */
package app.http.client.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import com.syrenor.downloadlibrary.DownloadEntry;

import app.callback2.PendingTaskRegistry;
import app.callback2.ServiceLocator;
import app.callback2.TaskListener;
import app.analytics.params.keys.StringDecoder;
import app.download.model.DownloadInfo;
import app.common.net.AppInfo;

public class AbstractConverter extends app.download.cache.AppContext {
    /**
     * Guards register so this instance's listener joins the global listener list at most once; it
     * is read and written only under the instance's monitor.
     */
    public boolean registered = false;
    public final TaskListener listener;

    public AbstractConverter() {
        // onCancel with an info and onCancel with an id both end in dispatchCancel; onStart feeds
        // dispatchStatus, onProgress with an info feeds dispatchBytes, onFinish feeds
        // dispatchComplete and onError with an info feeds dispatchFailure; onPause and onError
        // with an id do nothing.
        this.listener = new TaskListener() {
            @Override
            public void onCancel(DownloadInfo info) {
                dispatchCancel(AbstractConverter.this, info.downloadId);
            }

            @Override
            public void onFinish(DownloadInfo info) {
                if (info != null) {
                    dispatchSuccess(AbstractConverter.this, (int) info.downloadId, info.url);
                }
            }

            @Override
            public void onCancel(long downloadId) {
                dispatchRemove(AbstractConverter.this, downloadId);
            }

            @Override
            public void onStart(DownloadInfo info) {
                if (info != null) {
                    dispatchResume(AbstractConverter.this, info.downloadId, info.status);
                }
            }

            @Override
            public void onProgress(DownloadInfo info) {
                if (info != null) {
                    dispatchRetry(AbstractConverter.this, (int) info.downloadId, info.currentByte, info.totalBytes);
                }
            }

            @Override
            public void onPause(DownloadInfo info) {

            }

            @Override
            public void onProgress(long bytes) {
                dispatchProgress(AbstractConverter.this, bytes);
            }

            @Override
            public void onError(long downloadId) {
            }

            @Override
            public void onError(DownloadInfo info) {
                dispatchError(AbstractConverter.this, (int) info.downloadId, info.failMsg);
            }
        };
        // Registration runs under the class monitor, and register then also takes the instance
        // monitor before testing the flag.
        synchronized (AbstractConverter.class) {
            register(AppInfo.getContext());
        }
    }

    public static void dispatchCancel(AbstractConverter converter, long downloadId) {
        converter.dispatchCancel(downloadId);
    }

    public static void dispatchResume(AbstractConverter converter, long downloadId, int status) {
        converter.dispatchStatus(downloadId, status);
    }

    public static void dispatchRetry(AbstractConverter converter, long downloadId, long bytes, long bytesTotal) {
        converter.dispatchBytes(downloadId, bytes, bytesTotal);
    }

    public static void dispatchError(AbstractConverter converter, long downloadId, String errorCode) {
        converter.dispatchFailure(downloadId, errorCode);
    }

    public static void dispatchProgress(AbstractConverter converter, long bytes) {
        converter.dispatchProgress(bytes);
    }

    public static void dispatchRemove(AbstractConverter converter, long downloadId) {
        converter.dispatchCancel(downloadId);
    }

    public static void dispatchSuccess(AbstractConverter converter, long downloadId, String url) {
        converter.dispatchComplete(downloadId);
    }

    @Override
    public boolean isFinished(int state) {
        // True for exactly the five listed states and false for any other, including the 16 that
        // queryStatus returns when it finds no row.
        return state == 1 || state == 2 || state == 4 || state == 32 || state == 64;
    }

    @Override
    public int getStatus() {
        return 8;
    }

    @Override
    public int getVersion() {
        return 16;
    }

    @Override
    public int queryStatus(Context context, long downloadId) {
        ServiceLocator.Query query = new ServiceLocator.Query();
        query.setFilterById(downloadId);
        Cursor cursor = ServiceLocator.get(context).query(query);
        // Stays 16 when the cursor is null or has no first row; the cursor is closed whenever it
        // is non-null, whether or not a row was read.
        int status = 16;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String decode = StringDecoder.decode("");
                status = cursor.getInt(cursor.getColumnIndex(decode));
            }
            cursor.close();
        }
        return status;
    }

    @Override
    public long enqueue(Context context, String url, String path, String title, boolean isVisible, boolean wifiOnly) {
        // Passes the decoded string as the request description; all other arguments go through
        // unchanged.
        return enqueueRequest(context, url, path, title, StringDecoder.decode(""), isVisible, wifiOnly);
    }

    @Override
    public void cancel(Context context, long downloadId) {
        // The service's remove takes an array of ids, so a single id is wrapped in a one-element
        // array.
        ServiceLocator.get(context).remove(new long[]{downloadId});
    }

    /** Files a download that has stopped again with the service. */
    @Override
    public void retry(Context context, long downloadId) {
        ServiceLocator locator = ServiceLocator.get(context);
        DownloadEntry entry;
        // Only the map lookup holds the locator's monitor; the status change, registry add and
        // refresh run after the lock is released.
        synchronized (locator) {
            entry = locator.entries.get(downloadId);
        }
        // An id with no entry does nothing. A found entry is reset to pending, put in the pending
        // registry, and the locator is refreshed.
        if (entry != null) {
            entry.status = DownloadManager.STATUS_PENDING;
            PendingTaskRegistry.get().add(entry);
            locator.refresh(true, true);
        }
    }

    public long enqueueRequest(Context context, String url, String path, String title, String description, boolean visible, boolean wifiOnly) {
        ServiceLocator instance = ServiceLocator.get(context);
        Uri parse = Uri.parse(url);
        ServiceLocator.Request request = new ServiceLocator.Request(parse);
        // The same download directory and relative path are used for the stale-file check and for
        // the destination, so an old file there is deleted before the request is built; the delete
        // result is not checked.
        File file = new File(getDownloadDir(context), path);
        if (file.exists()) {
            file.delete();
        }
        request.setDestination(getDownloadDir(context), path);
        request.setVisibleInDownloadsUi(false);
        request.setNotificationVisibility(visible ? 2 : 1);
        request.setAllowedNetworkTypes(wifiOnly ? 2 : -1);
        request.setTitle(title);
        request.setDescription(description);
        // Returns the id assigned by the service, which the other methods use to query, cancel and
        // retry this download.
        return instance.enqueue(request);
    }

    public final void register(Context context) {
        synchronized (this) {
            if (!this.registered) {
                this.registered = true;
                ServiceLocator.get(context).getGlobalListeners().add(this.listener);
            }
        }
    }

    static {
        // Runs once when the class loads; the decoded value is discarded.
        StringDecoder.decode("");
    }
}
