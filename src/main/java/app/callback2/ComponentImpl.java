package app.callback2;

import android.content.Context;

import com.syrenor.downloadlibrary.DownloadEntry;

import java.util.ArrayList;
import java.util.List;

import app.download.model.DownloadInfo;

/**
 * One download task's record and its listeners: hands each change of the entry to the service's global
 * listeners and to those registered for its id.
 */
public class ComponentImpl {
    public final DownloadEntry entry;
    public final ServiceLocator locator;

    public ComponentImpl(Context context, DownloadEntry entry) {
        this.entry = entry;
        this.locator = ServiceLocator.get(context);
    }

    public final List<TaskListener> listeners() {
        List<TaskListener> result = new ArrayList<>(locator.getGlobalListeners());
        List<TaskListener> own = locator.getListenerMap().get(entry.id);
        if (own != null) {
            result.addAll(own);
        }
        return result;
    }

    public void onStart() {
        DownloadInfo info = new DownloadInfo(entry);
        for (TaskListener listener : listeners()) listener.onStart(info);
    }

    public void onProgress() {
        DownloadInfo info = new DownloadInfo(entry);
        for (TaskListener listener : listeners()) listener.onProgress(info);
    }

    public void onFinish() {
        DownloadInfo info = new DownloadInfo(entry);
        for (TaskListener listener : listeners()) listener.onFinish(info);
    }

    public void onError(int httpCode, String message) {
        DownloadInfo info = new DownloadInfo(entry);
        info.httpCode = httpCode;
        info.failMsg = message;
        for (TaskListener listener : listeners()) listener.onError(info);
    }
}
