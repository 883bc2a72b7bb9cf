package app.store;

import java.io.File;

import app.common.net.AppInfo;

/**
 * A file the cloud store keeps in the app's files folder, by its name: where it is downloaded from, its MD5
 * (mimeType, checked after a download), its download priority, status (DownloadTask's states) and saved path.
 */
public class FileEntry {
    public String name;
    public String url;
    public String mimeType;
    public int priority;
    public int status;
    public String path;
    /** When its download began (SystemClock.elapsedRealtime). */
    public long startTime;

    /** Where the file is kept: the app's files folder, under its name. */
    public File file() {
        return new File(FileUtils.getFilesDir(AppInfo.getContext()), name);
    }
}
