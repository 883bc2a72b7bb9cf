package app.store;

import java.io.File;

/** One download of DownloadTask: the cloud file to fetch and the temporary file it is written to first. */
public final class DownloadEntry {
    public final FileEntry fileEntry;
    public final File file;

    public DownloadEntry(FileEntry fileEntry, File file) {
        this.fileEntry = fileEntry;
        this.file = file;
    }
}
