/*
 * Deprecated listener for a time value, completion with a tid, info updates and failures.
 */
package app.callback2;

import app.download.model.DownloadInfo;

@Deprecated
public interface IdCallback {
    void onTime(long time);

    void onDone(String tid, DownloadInfo info);

    void onInfo(DownloadInfo info);

    void onFail(DownloadInfo info);
}
