package com.syrenor.downloadlibrary;

/**
 * Stand-in for the maker's download library (not served): what app.callback2.MediaScanner reads of a finished
 * download (its id, file and type).
 */
public class DownloadInfo {
    public long id;
    public String filePath;
    public String mimeType;
}
