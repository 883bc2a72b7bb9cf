/*
 * Abstract base for a download manager: subclasses supply enqueueing, status queries, retry and
 * cancel, while this class keeps the listener list, the url-to-download-id records, the download
 * directory and old-file pruning. Each dispatch method sends its event to a snapshot of the
 * listeners. registerTask stores a url's id in multi-process preferences, and getPathById reads it
 * back. dispatchFailure can therefore broadcast a url's failure only if registerTask ran for that
 * url first.
 */
package app.download.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.params.keys.StringDecoder;
import app.core.lifecycle.UpdateReceiver;
import androidx.core.content.PermissionChecker;

import hera.util.FileUtils;
import app.prefs.MultiProcessPrefs;

public abstract class AppContext {

    /**
     * The synchronized methods below guard this list, and dispatchers iterate a copy taken by
     * getCallbacks.
     */
    public List<Callback2> callbacks = new ArrayList<>();

    /**
     * Appends a fixed decoded suffix to key; dispatchFailure uses the result as the broadcast
     * action for a path.
     */
    public static final String prefKey(String key) {
        return key + StringDecoder.decode("");
    }

    /**
     * The returned id is what queryStatus, retry, cancel and the dispatch methods take.
     */
    public abstract long enqueue(Context context, String url, String path, String savePath, boolean showToast, boolean silent);

    public abstract int queryStatus(Context context, long id);

    /** True for the states of a download still under way (pending, running, paused). */
    public abstract boolean isFinished(int status);

    /** The state of a completed download. */
    public abstract int getStatus();

    /** The state of a failed download. */
    public abstract int getVersion();

    public abstract void retry(Context context, long id);

    public abstract void cancel(Context context, long id);

    /** Keeps the download id of a url, so a failure can be told to the url's listeners (getPathById). */
    public final synchronized void registerTask(long id, String url) {
        // Takes the context from the UpdateReceiver singleton, so callers need not pass one.
        Context context = UpdateReceiver.getInstance().getContext();
        List<String> keys = MultiProcessPrefs.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        // A null result starts an empty list; otherwise the urls are copied into a fresh ArrayList
        // before one is added.
        keys = keys == null ? new ArrayList<>() : new ArrayList<>(keys);
        // A url is listed once, but the id below is overwritten on every call, so a re-registered
        // url maps to its latest id.
        if (!keys.contains(url)) {
            keys.add(url);
            MultiProcessPrefs.putStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""), keys);
        }
        MultiProcessPrefs.putLong(context, SettingsStore.toKey(url), StringDecoder.decode(""), id);
    }

    public String getDownloadDir(Context context) {
        File dir;
        int hasPermission = PermissionChecker.checkSelfPermission(context, StringDecoder.decode(""));
        // Zero is PermissionChecker.PERMISSION_GRANTED: granted gives public Downloads/<package
        // name>, otherwise a subfolder of the app cache. The directory is not created here.
        if (hasPermission == 0) {
            File sdcardDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            dir = new File(sdcardDir, context.getPackageName());
        } else {
            File cacheDir = context.getCacheDir();
            dir = new File(cacheDir, StringDecoder.decode(""));
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns false when the directory is absent or cannot be listed, and true otherwise, even if
     * some deletions failed.
     */
    public boolean cleanOldFiles(Context context) {
        File dir = new File(getDownloadDir(context));
        //达到十五天后，删除自己的
        if (dir.isDirectory() && dir.exists()) {
            File[] files = dir.listFiles();
            if (files == null) return false;
            for (File file : files) {
                if (file != null) {
                    int idx = file.getName().lastIndexOf('.');
                    // files with this extension are never removed
                    boolean matchesExtension = (idx > -1) && file.getName().substring(idx).toLowerCase().equals(StringDecoder.decode(""));
                    // Fifteen days is 1,296,000,000 ms, so a file last modified 16 days ago is
                    // deleted, one from 14 days ago is kept.
                    if (!matchesExtension && System.currentTimeMillis() - file.lastModified() > TimeUnit.DAYS.toMillis(15)) {
                        try {
                            // An IOException is dropped and the loop goes on to the next file.
                            FileUtils.deleteRecursively(file);
                        } catch (IOException e) {
                        }
                    }

                }
            }
            return true;
        }
        return false;
    }

    /**
     * Null is rejected with false; the same callback can be added twice and then hears each event
     * twice.
     */
    public synchronized boolean addCallback(Callback2 callback) {
        if (callback == null) {
            return false;
        }
        return callbacks.add(callback);
    }

    public final synchronized Collection<Callback2> getCallbacks() {
        return new ArrayList<>(callbacks);
    }

    /**
     * Not synchronized: iterating the snapshot lets a callback remove itself without a
     * ConcurrentModificationException.
     */
    public final void dispatchProgress(long id) {
        for (Callback2 callback : getCallbacks()) {
            callback.onProgress(id);
        }
    }

    public final void dispatchBytes(long id, long bytes, long bytesTotal) {
        for (Callback2 callback : getCallbacks()) {
            callback.onBytes(id, bytes, bytesTotal);
        }
    }

    public final void dispatchComplete(long id) {
        for (Callback2 callback : getCallbacks()) {
            callback.onComplete(id);
        }
    }

    public final void dispatchError(long id, String message) {
        for (Callback2 callback : getCallbacks()) {
            callback.onError(id, message);
        }
    }

    public final void dispatchMessage(long id, String message) {
        for (Callback2 callback : getCallbacks()) {
            callback.onMessage(id, message);
        }
    }

    public final void dispatchStatus(long id, int status) {
        for (Callback2 callback : getCallbacks()) {
            callback.onStatus(id, status);
        }
    }

    public final void dispatchCancel(long id) {
        for (Callback2 callback : getCallbacks()) {
            callback.onCancel(id);
        }
    }

    public final void dispatchFailure(long id, String error) {
        Context context = UpdateReceiver.getInstance().getContext();
        String path = getPathById(context, id);
        if (!TextUtils.isEmpty(path)) {
            // No path means the download was never registered: no broadcast is sent, though
            // callbacks still run. setPackage keeps the broadcast within this app.
            Intent intent = new Intent(prefKey(path));
            intent.putExtra(StringDecoder.decode(""), path);
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
        for (Callback2 callback : getCallbacks()) {
            callback.onFailure(id, error);
        }
    }

    public synchronized boolean removeCallback(Callback2 callback) {
        // Removes only the first occurrence of a duplicated callback.
        return callbacks.remove(callback);
    }

    public final synchronized String getPathById(Context context, long id) {
        List<String> keys = MultiProcessPrefs.getStringSet(context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (keys == null) {
            return null;
        }
        for (String key : keys) {
            // Missing ids read as -1, so asking for id -1 returns the first url that has no stored
            // id.
            long orderId = MultiProcessPrefs.getLong(context, SettingsStore.toKey(key), StringDecoder.decode(""), -1L);
            if (orderId == id) {
                return key;
            }
        }
        return null;
    }

}
