package app.http.client.util.download;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import app.callback2.ServiceLocator;
import app.callback2.TaskListener;
import app.download.base.BaseDownloader;
import app.analytics.params.keys.StringDecoder;
import app.download.model.DownloadInfo;
import core.context.AppInfo;

public class AbstractConverter extends BaseDownloader {
    public boolean registered = false;
    public final TaskListener listener;

    public AbstractConverter() {
        this.listener = new TaskListener() {
            @Override
            public void onCancel(DownloadInfo info) {
                dispatchCancel(AbstractConverter.this, info.downloadId);
            }

            @Override
            public void onSuccess(DownloadInfo info) {
                if (info != null) {
                    dispatchSuccess(AbstractConverter.this, (int) info.downloadId, info.url);
                }
            }

            @Override
            public void onRemove(long downloadId) {
                dispatchRemove(AbstractConverter.this, downloadId);
            }

            @Override
            public void onResume(DownloadInfo info) {
                if (info != null) {
                    dispatchResume(AbstractConverter.this, info.downloadId, info.status);
                }
            }

            @Override
            public void onSpeed(long speed) {

            }

            @Override
            public void onRetry(DownloadInfo info) {
                if (info != null) {
                    dispatchRetry(AbstractConverter.this, (int) info.downloadId, info.createdTime, info.callback);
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
            public void onError(DownloadInfo info) {
                dispatchError(AbstractConverter.this, (int) info.downloadId, info.errorCode);
            }
        };
        synchronized (AbstractConverter.class) {
            register(AppInfo.Companion.getContext());
        }
    }

    public static void dispatchCancel(AbstractConverter converter, long downloadId) {
        converter.notifyCancel(downloadId);
    }

    public static void dispatchResume(AbstractConverter converter, long downloadId, int status) {
        converter.notifyResume(downloadId, status);
    }

    public static void dispatchRetry(AbstractConverter converter, long downloadId, long createdTime, long callback) {
        converter.notifyRetry(downloadId, createdTime, callback);
    }

    public static void dispatchError(AbstractConverter converter, long downloadId, String errorCode) {
        converter.notifyError(downloadId, errorCode);
    }

    public static void dispatchProgress(AbstractConverter converter, long bytes) {
        converter.notifyProgress(bytes);
    }

    public static void dispatchRemove(AbstractConverter converter, long downloadId) {
        converter.notifyRemove(downloadId);
    }

    public static void dispatchSuccess(AbstractConverter converter, long downloadId, String url) {
        converter.notifySuccess(downloadId, url);
    }

    @Override
    public boolean isValidState(int state) {
        return state == 1 || state == 2 || state == 4 || state == 32 || state == 64;
    }

    @Override
    public int getType() {
        return 8;
    }

    @Override
    public int getPriority() {
        return 16;
    }

    @Override
    public int queryStatus(Context context, long downloadId) {
        ServiceLocator.Query query = new ServiceLocator.Query();
        query.setFilterById(downloadId);
        Cursor cursor = ServiceLocator.getInstance(context).query(query);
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
        return enqueueRequest(context, url, path, title, StringDecoder.decode(""), isVisible, wifiOnly);
    }

    @Override
    public void cancel(Context context, long downloadId) {
        ServiceLocator.getInstance(context).remove(new long[]{});
    }

    public long enqueueRequest(Context context, String url, String path, String title, String description, boolean visible, boolean wifiOnly) {
        ServiceLocator instance = ServiceLocator.getInstance(context);
        Uri parse = Uri.parse(url);
        ServiceLocator.Request request = new ServiceLocator.Request(parse);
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
        return instance.enqueue(request);
    }

    public final void register(Context context) {
        synchronized (this) {
            if (!this.registered) {
                this.registered = true;
                ServiceLocator.getInstance(context).addListener(this.listener);
            }
        }
    }

    static {
        StringDecoder.decode("");
    }
}
