package com.syrenor.downloadlibrary;

/**
 * Stand-in for the maker's download library (not served): one download's record, with the fields
 * app.download.model.DownloadInfo copies. Status values are android.app.DownloadManager's STATUS_*.
 */
public class DownloadEntry {
    public long id;
    public String url;
    public String title;
    public String mimeType;
    public String fileName;
    public String savePath = "";
    public int status = android.app.DownloadManager.STATUS_PENDING;
    public long currentBytes;
    public long totalBytes = -1;
    public long lastTime;
    public int category;
    public int supportNetwork;
    public String thumbnail;
    public String packageName;
    public int versionCode;
    public int state;
    public String remark = "";
    public String extra = "";
    public String md5 = "";
    public boolean resumable;
}
