/*
 * Stores raw SSL session bytes per process, host, address and port in an 8 MB in-memory LRU cache
 * backed by one file per key in the CacheUtil cache directory. Writes go through putAsync, which
 * hands a SessionPutTask to a single background thread that calls persistSession and then
 * saveSession; reads go through getSession and loadSession, which try memory first and then a file
 * no older than 24 hours. Keys come from sessionKey and need an address already recorded by
 * HostAddressCache for the host, so nothing is stored or loaded for a host without one.
 * saveSession also prunes the directory once it holds at least 50 matching files.
 */
package net.dralafen;

import android.text.TextUtils;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowExecutors;
import com.didiglobal.booster.instrument.ShadowThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

import javax.net.ssl.SSLSession;

import app.device.id.StringCodec;
import app.device.id.ProcessUtils;

import app.analytics.params.keys.StringDecoder;

import lib.sdk.io.utils.IoUtils;

/**
 * SSL session cache
 */
public class SessionCache {

    /**
     * A single thread runs the save tasks one at a time in submission order, so two saves never
     * write files at the same time.
     */
    public static final ExecutorService executor = ShadowExecutors.newOptimizedSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new ShadowThread(r, StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }, StringDecoder.decode(""));

    /**
     * Capacity counts bytes because sizeOf returns the array length: 8 * 1024 * 1024 = 8,388,608
     * bytes, beyond which the least recently used entries are evicted.
     */
    public static LruCache<String, byte[]> cache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] data) {
            return data.length;
        }
    };

    /**
     * Asynchronous session storage
     *
     * @param session
     */
    public static void putAsync(SSLSession session, byte[] data) {
        session.getPeerHost();
        // The blocked check runs on the caller's thread at submit time, not when the task runs.
        if (CacheUtil.isBlocked()) {
            return;
        }
        executor.submit(new SessionPutTask(session, data));
    }

    /**
     * Whether the file was modified within the last 24 hours
     */
    public static boolean isRecent(File f) {
        long time = f.lastModified();
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; a file last modified 25 hours ago gives false.
        return System.currentTimeMillis() - time < 24 * 60 * 60 * 1000L;
    }

    /**
     * Get the session
     */
    public static byte[] getSession(String host, int port) {
        // While blocked, returns null without touching memory or files.
        if (CacheUtil.isBlocked()) {
            return null;
        }
        return loadSession(host, port);
    }

    /**
     * Persistent session
     *
     * @param session
     */
    public static void persistSession(SSLSession session, byte[] data) {
        // Runs on the executor thread when called from SessionPutTask.
        saveSession(session, data);
    }

    /**
     * Session data is persisted
     *
     * @param session
     */
    public static void saveSession(SSLSession session, byte[] data) {
        // A null key means no address is recorded for the host, so nothing is stored in memory or
        // on disk.
        String key = sessionKey(session.getPeerHost(), session.getPeerPort());
        if (key == null) {
            return;
        }
        // Memory is updated before the file step, so loadSession returns the new bytes even if the
        // file write is skipped or fails.
        cache.put(key, data);
        // listFiles returns null when the directory is missing or unreadable, which skips pruning;
        // only names containing a decoded marker count.
        File[] sessionFiles = CacheUtil.getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                return filename.contains(StringDecoder.decode(""));
            }
        });
        // Limiting the quantity
        if (sessionFiles != null) {
            int maxFileCount = CacheUtil.getMaxFileCount();
            // Pruning starts at 50 or more matching files; this first pass deletes every file
            // older than 24 hours, but the list still holds them afterwards.
            if (sessionFiles.length >= maxFileCount) {
                List<File> files = new ArrayList<>(Arrays.asList(sessionFiles));
                for (File file : files) {
                    if (!isRecent(file)) {
                        file.delete();
                    }
                }
                // Uses the original listing length, not the count left after the first pass.
                if (sessionFiles.length > maxFileCount) {
                    // Sorts ascending by lastModified, so the oldest files come first.
                    Collections.sort(files, new Comparator<File>() {
                        @Override
                        public int compare(File o1, File o2) {
                            long time1 = o1.lastModified();
                            long time2 = o2.lastModified();
                            if (time1 == time2) {
                                return 0;
                            }
                            if (time1 > time2) {
                                return 1;
                            }
                            return -1;
                        }
                    });
                    for (File file : files) {

                    }
                    // Deletes the oldest until fewer than 50 remain in the list; with 53 listed, 4
                    // are removed, leaving 49 and room for the new file.
                    while (files.size() >= maxFileCount) {
                        File file = files.remove(0);
                        file.delete();
                    }
                }
            }
        }
        File outFile = CacheUtil.getCacheFile(key);
        if (outFile == null) {
            return;
        }
        // An identical existing file skips the write, so its lastModified is not refreshed and the
        // file still ages out 24 hours after its last real write.
        String cacheString = StringDecoder.decode("");
        if (outFile.exists()) {
            byte[] cacheData = readFile(outFile);
            if (cacheData != null) {
                cacheString = StringCodec.encode(cacheData);
            }
        }
        String dataString = StringCodec.encode(data);
        if (TextUtils.equals(dataString, cacheString)) {
            return;
        }
        FileOutputStream out = null;
        try {
            // Overwrites the whole file; a failed write is swallowed while memory keeps the data.
            out = new FileOutputStream(outFile);
            out.write(data);
            out.close();
        } catch (IOException ignore) {
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    /**
     * Load the session
     */
    @Nullable
    public static byte[] loadSession(String host, int port) {
        String fileName = sessionKey(host, port);
        if (fileName == null) {
            return null;
        }
        // A memory hit is returned without any age check; the 24-hour limit only applies to files.
        byte[] data = cache.get(fileName);
        if (data != null) {
            return data;
        }
        File inFile = CacheUtil.getCacheFile(fileName);
        if (inFile == null || !inFile.exists()) {
            return null;
        }
        // A stale file is deleted on read as well as during pruning.
        if (!isRecent(inFile)) {
            inFile.delete();
            return null;
        }
        data = readFile(inFile);
        if (data != null) {
            // Fills memory so the next read for this key skips the file.
            cache.put(fileName, data);
        }
        return data;
    }

    /**
     * Gets the session key
     */
    @Nullable
    public static String sessionKey(String host, int port) {
        StringBuilder keyBuilder = new StringBuilder();
        // Key is four decimal CRC32 values joined by underscores: process name, host, address and
        // port, for example the port part is the checksum of "443"; host must be non-null.
        keyBuilder.append(CacheUtil.checksum(ProcessUtils.getProcessName().getBytes())).append('_')
                .append(CacheUtil.checksum(host.getBytes())).append('_');
        // Without a recorded address the partly built key is discarded and null returned.
        String address = HostAddressCache.getCachedAddress(host);
        if (address == null) {
            return null;
        }
        keyBuilder.append(CacheUtil.checksum(address.getBytes()))
                .append('_')
                .append(CacheUtil.checksum(String.valueOf(port).getBytes()));
        return keyBuilder.toString();
    }


    /**
     * Reads the whole file in 1024-byte chunks until read returns -1; an empty file gives an empty
     * array and an IOException gives null.
     */
    public static byte[] readFile(File file) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                outputStream.write(buffer, 0, len);
            }
            return outputStream.toByteArray();
        } catch (IOException ignore) {
        } finally {
            IoUtils.closeQuietly(in);
        }
        return null;
    }

    /**
     * Persists a session in the background.
     */
    public static class SessionPutTask implements Runnable {
        /**
         * Holds the session and the array as passed in until the task runs.
         */
        public final SSLSession session;
        public final byte[] data;

        public SessionPutTask(SSLSession session, byte[] data) {
            this.session = session;
            this.data = data;
        }

        @Override
        public void run() {
            // Runs on the executor thread, so file and pruning work stays off the caller's thread.
            persistSession(session, data);
        }
    }
}
