package com.syrenor.downloadlibrary;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the maker's download library (not served): fetches one entry's url over HttpURLConnection into
 * savePath/fileName, resuming from the bytes already on disk with a Range request, and records the http code and
 * byte counts on the entry and its thread bean.
 */
public class l {
    public interface Progress {
        void onBytes(DownloadEntry entry);
    }

    /** Downloads the entry; throws IOException on a network fault or an http code outside 2xx. */
    public void download(DownloadEntry entry, DownloadThreadsMsgBuilder.SingleThreadBean thread, Progress progress)
            throws IOException {
        File file = new File(entry.savePath, entry.fileName);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        long have = file.exists() ? file.length() : 0;
        HttpURLConnection conn = (HttpURLConnection) new URL(entry.url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        if (have > 0) {
            conn.setRequestProperty("Range", "bytes=" + have + "-");
        }
        try {
            int code = conn.getResponseCode();
            entry.resumable = code == HttpURLConnection.HTTP_PARTIAL;
            if (thread != null) {
                thread.httpCode = code;
            }
            if (code < 200 || code >= 300) {
                throw new IOException("http " + code);
            }
            if (!entry.resumable) {
                have = 0;
            }
            long length = conn.getContentLengthLong();
            entry.totalBytes = length < 0 ? -1 : have + length;
            entry.currentBytes = have;
            if (entry.mimeType == null) {
                entry.mimeType = conn.getContentType();
            }
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file, entry.resumable)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    entry.currentBytes += n;
                    if (thread != null) {
                        thread.currentByte = entry.currentBytes;
                    }
                    if (progress != null) {
                        progress.onBytes(entry);
                    }
                }
            }
            if (entry.totalBytes >= 0 && entry.currentBytes < entry.totalBytes) {
                throw new IOException("short read");
            }
            entry.totalBytes = entry.currentBytes;
        } finally {
            conn.disconnect();
        }
    }
}
