package app.callback2;

import android.app.DownloadManager;
import android.content.Context;

import com.syrenor.downloadlibrary.DownloadEntry;
import com.syrenor.downloadlibrary.DownloadThreadsMsgBuilder;
import com.syrenor.downloadlibrary.l;

import java.io.IOException;

/**
 * One running download (made by TaskFactory): fetches the entry through the download library, trying a broken
 * download again (resuming from what it has) until SyncConfig.maxRetries failures, and reports each step.
 */
public class ModelBuilder implements Runnable {
    public final Context context;
    public final DownloadListener2 listener;
    public final l downloadLib;
    public final ComponentImpl component;
    public final DownloadThreadsMsgBuilder.SingleThreadBean threadBean;

    public ModelBuilder(Context context, DownloadListener2 listener, l downloadLib, ComponentImpl component,
                        DownloadThreadsMsgBuilder.SingleThreadBean threadBean) {
        this.context = context;
        this.listener = listener;
        this.downloadLib = downloadLib;
        this.component = component;
        this.threadBean = threadBean;
    }

    @Override
    public void run() {
        DownloadEntry entry = component.entry;
        SyncConfig config = ServiceLocator.get(context).getSyncConfig();
        entry.status = DownloadManager.STATUS_RUNNING;
        component.onStart();
        while (true) {
            try {
                downloadLib.download(entry, threadBean, e -> component.onProgress());
                entry.status = DownloadManager.STATUS_SUCCESSFUL;
                entry.lastTime = listener.currentTime();
                threadBean.status = entry.status;
                component.onFinish();
                return;
            } catch (IOException e) {
                threadBean.failNum++;
                if (threadBean.failNum >= config.maxRetries) {
                    entry.status = DownloadManager.STATUS_FAILED;
                    threadBean.status = entry.status;
                    component.onError(threadBean.httpCode, e.getMessage());
                    return;
                }
            }
        }
    }
}
