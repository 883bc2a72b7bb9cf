/*
 * Downloads a patch file in the background and passes it to a callback only when its digest
 * matches a value from the patch. OkDownloader lets one DownloadTask run at a time. Each task
 * streams the body from the patch's getPatchId URL into the file while hashing it and retries up
 * to three times. It calls onResult only on success; failure gives no callback.
 */
package app.download.verified;

import android.annotation.SuppressLint;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import lib.sdk.io.utils.IoUtils;
import app.device.id.HexUtil;
import app.patch.download.callback.AbstractConverter;
import app.patch.download.callback.AppContext;
import app.analytics.params.keys.StringDecoder;
import bolts.Continuation;
import bolts.Task;

/**
 * Default downloader
 */
@SuppressLint("LongLogTag")
public final class DownloadManager {

    /**
     * Built on the first call and reused; assigning the public downloader field beforehand swaps
     * in another implementation.
     */
    public static void download(AppContext patch, File dest, AbstractConverter callback) {
        if (downloader == null) {
            downloader = new DownloadManager.OkDownloader();
        }
        downloader.download(patch, dest, callback);
    }

    public static Downloader downloader;

    public interface Downloader {

        void download(AppContext patch, File dest, AbstractConverter callback);
    }

    public static final class OkDownloader implements Downloader {

        public final AtomicReference<DownloadTask> task;

        public final OkHttpClient client;

        public OkDownloader() {
            this.task = new AtomicReference<>(null);
            this.client = new OkHttpClient.Builder().build();
        }

        @Override
        public void download(AppContext patch, File dest, AbstractConverter callback) {
            // A new task is built on every call; if the slot is already held, compareAndSet fails
            // and this task is dropped without running or calling back.
            DownloadTask task = new DownloadTask(this.client, patch, dest, callback);
            // Only one download runs at a time; the slot is freed when the task finishes
            if (this.task.compareAndSet(null, task)) {
                Task.callInBackground(task).continueWith(new Continuation<Object, Object>() {
                    @Override
                    public Object then(Task<Object> result) {
                        // Frees the slot only if it still holds this task.
                        OkDownloader.this.task.compareAndSet(task, null);
                        return null;
                    }
                });
            }
        }
    }

    public static final class DownloadTask implements Callable<Object> {

        public final File file;

        public AppContext patch;

        public AbstractConverter callback;

        public OkHttpClient client;

        public DownloadTask(OkHttpClient client, AppContext patch, File file, AbstractConverter callback) {
            this.client = client;
            this.patch = patch;
            this.file = file;
            this.callback = callback;
        }

        @Override
        public Object call() {
            boolean result = false;
            // Waits 1 s after the first failure, 2 s after the second and 3 s after the third
            // before giving up, about 6 s of waiting in all.
            for (int i = 0; i < 3; i++) {
                if (download()) {
                    result = true;
                    break;
                }
                SystemClock.sleep(1000 * (i + 1));
            }
            if (result) {
                callback.onResult(file);
            }
            return null;
        }

        public final boolean download() {
            InputStream input = null;
            FileOutputStream output = null;
            try {
                MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
                output = new FileOutputStream(this.file);
                input = this.client.newCall(new Request.Builder().url(patch.getPatchId()).build())
                        .execute().body().byteStream();
                byte[] buffer = new byte[1024];
                // The loop stops when read returns 0 or -1; each chunk goes both to the file and
                // into the digest, so the hash covers exactly the bytes written.
                for (int length; (length = input.read(buffer)) > 0; ) {
                    output.write(buffer, 0, length);
                    md.update(buffer, 0, length);
                }
                String hash = HexUtil.toHex(md.digest());
                // The hex digest must equal the patch's getPatchDir value; any other value fails
                // this attempt and leads to a retry.
                return hash != null && hash.equals(patch.getPatchDir());
            } catch (IOException | NoSuchAlgorithmException e) {
                // These failures are reported and then reach return false; any other exception
                // returns false without a report.
                AnalyticsReporter.report(StringDecoder.decode(""), e.getMessage());
            } catch (Exception e) {
                return false;
            } finally {
                if (output != null) {
                    IoUtils.closeQuietly(output);
                }
                if (input != null) {
                    IoUtils.closeQuietly(input);
                }
            }
            return false;
        }
    }
}
