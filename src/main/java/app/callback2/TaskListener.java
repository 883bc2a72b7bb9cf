/*
 * Callbacks that NetworkReceiver.dispatch invokes for download events. Progress, error and cancel
 * each have one overload taking the full DownloadInfo and one taking only the download id.
 */
package app.callback2;

import app.download.model.DownloadInfo;

public abstract interface TaskListener
{
    public abstract void onStart(DownloadInfo downloadInfo);

    public abstract void onPause(DownloadInfo downloadInfo);

    public abstract void onProgress(long downloadId);

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onError(long downloadId);

    public abstract void onError(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onCancel(long downloadId);

    public abstract void onCancel(DownloadInfo downloadInfo);
}
