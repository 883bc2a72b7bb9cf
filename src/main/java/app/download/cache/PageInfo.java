package app.download.cache;

import base.update.util.UpdateRecords;

/**
 * One entry of the update/promotion list: a package, the version offered, its download and its flags
 * (port: bit 1 retry, 2 only on wifi, 4 forced, 64 blocked; -1 when nothing is stored).
 */
public class PageInfo {
    public String packageName;
    public String versionName;
    public String title;
    public String url;
    public int version;
    public String downloadUrl;
    public String md5;
    public String label;
    public String key;
    public long size;
    public String extra;
    public String patchUrl;
    public String patchMd5;
    public int patchVersion;
    public long patchSize;
    public String hash;
    public int port = -1;
    public String arch;
    public String fileName;
    public String signature;

    public PageInfo(String packageName, String versionName, String title, String url, int version, String downloadUrl,
                    String md5, String label, String key, long size, String extra, String patchUrl, String patchMd5,
                    int patchVersion, long patchSize, String hash, int port, String arch, String fileName, String signature) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.title = title;
        this.url = url;
        this.version = version;
        this.downloadUrl = downloadUrl;
        this.md5 = md5;
        this.label = label;
        this.key = key;
        this.size = size;
        this.extra = extra;
        this.patchUrl = patchUrl;
        this.patchMd5 = patchMd5;
        this.patchVersion = patchVersion;
        this.patchSize = patchSize;
        this.hash = hash;
        this.port = port;
        this.arch = arch;
        this.fileName = fileName;
        this.signature = signature;
    }

    public PageInfo(UpdateRecords.Record record) {
        this(record.packageName, record.versionName, record.title, record.url, record.versionCode, record.downloadUrl,
                record.md5, record.label, record.key, record.size, record.message, null, null, 0, 0L, record.md5, record.flags,
                record.button, null, null);
    }

    public PageInfo(String packageName) {
        this.packageName = packageName;
    }
}
