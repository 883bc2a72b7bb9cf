/*
 * Schedules and checks downloads of package files, keeping all state in multi-process preferences
 * so several processes see the same data. Each package's values live under a key from
 * SettingsStore.toKey, including the URL, flag bits, last download id, a retry count and an
 * expected digest, while separate stored lists hold package names. canDownload decides whether a
 * request may start from policy, installed and archived version codes, network type and the status
 * of any earlier download. download then enqueues the job through the AppContext from
 * UpdateReceiver and reports enqueue, success and failure events. applyFile later checks the
 * finished file against its stored digest.
 */
package app.download.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.analytics.params.keys.StringDecoder;
import app.resources.StyleIds;
import app.core.lifecycle.UpdateReceiver;
import app.imageload.AnalyticsBundles;
import app.channel.info.EventReporter;
import bolts.Task;
import app.common.net.core.NetworkUtils;
import app.device.id.FileDigest;
import hera.util.FileUtils;
import app.device.id.HexUtil;
import app.device.id.PackageInfoUtils;
import app.prefs.MultiProcessPrefs;

/**
 * One instance is kept in the static field, and every method that writes preferences is
 * synchronized on it, so those calls from one process's threads run one at a time.
 */
@SuppressLint("LongLogTag")
public class PatchManager {
    public static PatchManager instance;
    public final Context context;

    public PatchManager(Context context) {
        this.context = context;
    }

    public static Context getContext(PatchManager manager) {
        return manager.context;
    }

    /**
     * Only the first call's context is stored; later calls return the existing instance and ignore
     * their argument.
     */
    public static PatchManager getInstance(Context context) {
        if (instance == null) {
            synchronized (PatchManager.class) {
                instance = new PatchManager(context);
            }
        }
        return instance;
    }

    /**
     * Does nothing when the stored list is absent or lacks the name, so repeated calls for one
     * package leave the list unchanged.
     */
    public final synchronized void removeEntry(String packageName) {
        List<String> stringList = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (stringList == null || !stringList.contains(packageName)) {
            return;
        }
        stringList.remove(packageName);
        MultiProcessPrefs.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), stringList);
    }

    /**
     * Returns the id from AppContext.enqueue, or -1 when there is no AppContext, the runtime
     * permission is denied, no URL is stored or no file name can be built.
     */
    public synchronized long download(final String packageName, final String source) {
        AppContext appContext = UpdateReceiver.getInstance().getSlot().getAppContext();
        if (appContext == null) {
            return -1L;
        }
        String key = SettingsStore.toKey(packageName);
        int flags = MultiProcessPrefs.getInt(this.context, key, StringDecoder.decode(""), 0);
        // Bit 4 of the stored flags marks a forced download and selects which event label is
        // reported.
        boolean forced = (flags & 4) == 4;
        final String url = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
        // Runtime permissions exist only from API 23, and -1 is PackageManager.PERMISSION_DENIED;
        // a denial is reported with id -1 before the toast.
        if (Build.VERSION.SDK_INT >= 23 && this.context.checkSelfPermission(StringDecoder.decode("")) == -1) {
            EventReporter.getInstance().report(67305077, AnalyticsBundles.build(-1L, StringDecoder.decode(forced ? "" : ""), source, url, 0, StringDecoder.decode("")));
            // The toast is posted to the UI thread through the Task executor because this method
            // may run on a worker thread.
            Task.call(new Callable<Object>() {
                @Override
                public Object call() {
                    ShadowToast.show(Toast.makeText(PatchManager.getContext(PatchManager.this), StyleIds.messageRes, Toast.LENGTH_LONG));
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
            return -1L;
        } else if (TextUtils.isEmpty(url)) {
            return -1L;
        } else {
            String fileName = buildFileName(packageName);
            if (TextUtils.isEmpty(fileName)) {
                return -1L;
            }
            String dir = appContext.getDownloadDir(this.context);
            if (TextUtils.isEmpty(dir)) {
                // A decoded default directory is used when AppContext supplies none.
                dir = StringDecoder.decode("");
            }
            // This path is only used in the enqueue event below; the actual target is passed to
            // enqueue as a file name.
            final String absolutePath = new File(dir, fileName).getAbsolutePath();
            long lastId = MultiProcessPrefs.getLong(this.context, key, StringDecoder.decode(""), -1L);
            // count another retry when the previous download failed
            if (lastId >= 0 && appContext.queryStatus(this.context, lastId) == appContext.getVersion()) {
                MultiProcessPrefs.putInt(this.context, key, StringDecoder.decode(""), MultiProcessPrefs.getInt(this.context, key, StringDecoder.decode(""), 0) + 1);
            }
            boolean hasPartialFlag = hasPartialFlag(flags);
            String title = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
            Context context = this.context;
            final long downloadId = appContext.enqueue(context, url, fileName, title, forced, hasPartialFlag);
            // Storing the new id lets canDownload and clearEntry later query or cancel this same
            // download.
            MultiProcessPrefs.putLong(context, key, StringDecoder.decode(""), downloadId);
            appContext.registerTask(downloadId, url);
            final boolean isForced = forced;
            // The callback may receive events for other downloads, so each handler compares the
            // task id with the captured one before acting.
            appContext.addCallback(new Callback2.EmptyCallback() {
                public long id = downloadId;
                public String path = url;
                public boolean force = isForced;

                @Override
                public synchronized void onSuccess(long taskId, String message) {
                    super.onSuccess(taskId, message);
                    if (this.id != taskId) {
                        return;
                    }
                    // Unregistering before reporting makes the callback report at most once per
                    // download.
                    appContext.removeCallback(this);
                    report(taskId, false);
                }

                public final void report(long taskId, boolean failed) {
                    // The failed argument becomes 1 for a failure and 0 for a success in the event
                    // bundle.
                    EventReporter.getInstance().report(67305077, AnalyticsBundles.build(taskId, StringDecoder.decode(this.force ? "" : ""), source, this.path, failed ? 1 : 0, StringDecoder.decode("")));
                }

                @Override
                public synchronized void onFailure(long taskId, String message) {
                    super.onFailure(taskId, message);
                    if (this.id != taskId) {
                        return;
                    }
                    appContext.removeCallback(this);
                    report(taskId, true);
                }
            });
            EventReporter.getInstance().report(67305077, AnalyticsBundles.build(downloadId, forced ? StringDecoder.decode("") : StringDecoder.decode(""), source, absolutePath, SettingsStore.getFlags(this.context, packageName), packageName, url));
            return downloadId;
        }
    }

    /**
     * Cancels the last stored download for the package unless no id is stored (negative) or its
     * status equals getVersion().
     */
    public void clearEntry(Context context, String packageName) {
        if (UpdateReceiver.getInstance().getSlot() == null) {
            return;
        }
        AppContext appContext = UpdateReceiver.getInstance().getSlot().getAppContext();
        if (appContext == null) {
            return;
        }
        long downloadId = MultiProcessPrefs.getLong(context, SettingsStore.toKey(packageName), StringDecoder.decode(""), -1L);
        if (downloadId < 0) {
            return;
        }
        if (appContext.queryStatus(context, downloadId) == appContext.getVersion()) {
            return;
        }
        appContext.cancel(context, downloadId);
    }

    /**
     * Adds the name to one stored list, then to a second list copied into a fresh ArrayList; a
     * name already present is not duplicated in either.
     */
    public synchronized void addEntry(String packageName) {
        List<String> arrayList;
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        List<String> stringList = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (stringList == null) {
            arrayList = new ArrayList<>();
        } else {
            arrayList = stringList;
        }
        if (!arrayList.contains(packageName)) {
            arrayList.add(packageName);
        }
        MultiProcessPrefs.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), arrayList);
        List<String> stringList2 = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        if (stringList2 == null) {
            stringList2 = new ArrayList<>();
        } else {
            stringList2 = new ArrayList<>(stringList2);
        }
        if (!stringList2.contains(packageName)) {
            stringList2.add(packageName);
        }
        MultiProcessPrefs.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), stringList2);
    }

    /**
     * Bit 64 skips the package entirely; otherwise a download is tried only when bit 1 is set,
     * without forcing and without the Wi-Fi check, and a SecurityException from download is
     * swallowed.
     */
    public synchronized void tryDownload(String packageName, int version, int flags, String source) {
        if (hasBlockFlag(flags)) {
            return;
        }
        if (hasRetryFlag(flags)) {
            if (canDownload(packageName, version, false, false)) {
                try {
                    download(packageName, source);
                } catch (SecurityException ignored) {
                }
            }
        }
    }

    /**
     * An empty list returns without touching preferences; otherwise each page's package name is
     * merged into the first list, and that whole list is merged into a copy of the second.
     */
    public synchronized void addPages(List<PageInfo> list) {
        if (list == null) {
            return;
        }
        if (!list.isEmpty()) {
            List<String> stringList = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (stringList == null) {
                stringList = new ArrayList<>();
            }
            for (PageInfo pageInfo : list) {
                if (!stringList.contains(pageInfo.packageName)) {
                    stringList.add(pageInfo.packageName);
                }
            }
            MultiProcessPrefs.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), stringList);
            List<String> stringList2 = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
            if (stringList2 == null) {
                stringList2 = new ArrayList<>();
            } else {
                stringList2 = new ArrayList<>(stringList2);
            }
            for (String name : stringList) {
                if (!stringList2.contains(name)) {
                    stringList2.add(name);
                }
            }
            MultiProcessPrefs.putStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""), stringList2);
            return;
        }
    }

    /**
     * Each page's port value serves as the flag bits for tryDownload.
     */
    public synchronized void tryDownloadAll(List<PageInfo> list, String source) {
        for (PageInfo pageInfo : list) {
            tryDownload(pageInfo.packageName, pageInfo.version, pageInfo.port, source);
        }
    }

    /**
     * When canDownload checks Wi-Fi, this bit makes it refuse any connection type other than
     * Wi-Fi; it is also passed to enqueue.
     */
    public boolean hasPartialFlag(int flags) {
        return (flags & 2) == 2;
    }

    /**
     * Keeps the Wi-Fi check on.
     */
    public boolean canDownload(String packageName, int version, boolean force) {
        return canDownload(packageName, version, force, true);
    }

    /**
     * Checks run in order and the first failing one returns false: policy condition, version
     * codes, AppContext, network, Wi-Fi, then the state of the last stored download.
     */
    public boolean canDownload(String packageName, int version, boolean force, boolean checkWifi) {
        PageInfo pageInfo = SettingsStore.getPageInfo(this.context, packageName);
        DownloadPolicy.Condition condition = DownloadPolicy.conditionOf(pageInfo);
        boolean satisfied = DownloadPolicy.get(this.context).isSatisfied(condition);
        if (!satisfied) {
            return false;
        }
        if (this.context.getPackageName().equals(packageName)) {
            // For this app's own package the offered version must exceed the installed code, and
            // also exceed the code of an already downloaded archive; an archive that cannot be
            // parsed counts as -1, so any version of 0 or more passes that second check.
            if (version <= PackageInfoUtils.getVersionCode(this.context, packageName)) {
                return false;
            }
            File file = getExistingFile(packageName);
            if (file != null && file.exists()) {
                PackageInfo packageArchiveInfo = this.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 64);
                if (version <= (packageArchiveInfo != null ? packageArchiveInfo.versionCode : -1)) {
                    return false;
                }
            }
        }
        // Another package is refused only when it is installed at an equal or higher version code;
        // if it is not installed, this check lets it through.
        if (!this.context.getPackageName().equals(packageName)
                && PackageInfoUtils.isPackageInstalled(this.context, packageName)
                && version <= PackageInfoUtils.getVersionCode(this.context, packageName)) {
            return false;
        }
        AppContext appContext = UpdateReceiver.getInstance().getSlot().getAppContext();
        if (appContext == null) {
            return false;
        }
        if (!NetworkUtils.isNetworkAvailable(this.context)) {
            return false;
        }
        if (checkWifi && hasPartialFlag(pageInfo.port) && NetworkUtils.getConnectionType(this.context) != ConnectivityManager.TYPE_WIFI) {
            return false;
        }
        String key = SettingsStore.toKey(packageName);
        long downloadId = MultiProcessPrefs.getLong(this.context, key, StringDecoder.decode(""), -1L);
        // With no stored id, nothing is in flight and a download may start.
        if (downloadId < 0) {
            return true;
        }
        int status = appContext.queryStatus(this.context, downloadId);
        if (appContext.isFinished(status)) {
            return false;
        }
        // A file that applyFile already accepts means nothing needs downloading, so false is
        // returned.
        if (!applyFile(packageName, getExistingFile(packageName), false)) {
            // With a status equal to getVersion(), a non-forced request is allowed while the
            // stored count is under 3, so counts 0, 1 and 2 pass and 3 does not.
            if (status == appContext.getVersion()) {
                if (force) {
                    return true;
                }
                // allow up to three retries after a failure
                return MultiProcessPrefs.getInt(this.context, SettingsStore.toKey(packageName), StringDecoder.decode(""), 0) < 3;
            }
            // A status equal to getStatus() allows a new download; any other unfinished status
            // returns false.
            if (status == appContext.getStatus()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the file is accepted: already marked verified, no expected digest stored,
     * or a matching digest; a non-regular file or a mismatch is deleted and false returned.
     */
    @WorkerThread
    public synchronized boolean applyFile(String packageName, File file, boolean force) {
        if (file == null) {
            return false;
        }
        // A path that exists but is not a regular file, such as a directory, is removed
        // recursively so it cannot block the next download.
        if (!file.isFile()) {
            try {
                FileUtils.deleteRecursively(file);
            } catch (IOException ignored) {
            }
            return false;
        }
        String key = SettingsStore.toKey(packageName);
        // A stored verified flag skips hashing unless force is set; the entry is still removed
        // from the list.
        if (!force && MultiProcessPrefs.getBoolean(this.context, key, StringDecoder.decode(""), false)) {
            removeEntry(packageName);
            return true;
        }
        String expected = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(expected)) {
            expected = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
        }
        // With no digest under either key the file cannot be checked and is accepted as is.
        if (TextUtils.isEmpty(expected)) {
            return true;
        }
        byte[] digest = FileDigest.digest(StringDecoder.decode(""), file);
        // The comparison is case-sensitive, so the stored digest must use the same hex letter case
        // HexUtil.toHex produces.
        if (expected.equals(HexUtil.toHex(digest))) {
            // The verified flag is saved and the other stored value removed, so later calls return
            // early at the flag check.
            MultiProcessPrefs.putBoolean(this.context, key, StringDecoder.decode(""), true);
            MultiProcessPrefs.remove(this.context, key, StringDecoder.decode(""));
            removeEntry(packageName);
            return true;
        }
        try {
            FileUtils.deleteRecursively(file);
        } catch (IOException ignored) {
        }
        return false;
    }

    /**
     * Returns true if at least one download was started; a name whose stored count has bit 64 set
     * is skipped unless force is set.
     */
    public synchronized boolean downloadAll(boolean force, String source) {
        boolean started;
        List<String> stringList = MultiProcessPrefs.getStringSet(this.context, StringDecoder.decode(""), StringDecoder.decode(""));
        started = false;
        if (stringList != null && !stringList.isEmpty()) {
            for (String packageName : stringList) {
                // The value from getFlags is passed to canDownload as its version argument.
                int flags = SettingsStore.getFlags(this.context, packageName);
                if (hasBlockFlag(SettingsStore.getCount(this.context, packageName)) && !force) {
                    continue;
                } else if (canDownload(packageName, flags, force)) {
                    download(packageName, source);
                    started = true;
                }
            }
        }
        return started;
    }

    /**
     * Unlike getExistingFile, returns the path whether or not the file exists yet.
     */
    public File getTargetFile(String packageName) {
        AppContext appContext = UpdateReceiver.getInstance().getSlot().getAppContext();
        if (appContext == null) {
            return null;
        }
        File file = new File(appContext.getDownloadDir(this.context));
        if (!TextUtils.isEmpty(buildFileName(packageName))) {
            return new File(file, buildFileName(packageName));
        }
        return null;
    }

    /**
     * Bit 64 blocks downloads in tryDownload and downloadAll.
     */
    public boolean hasBlockFlag(int flags) {
        return (flags & 64) == 64;
    }

    /**
     * Builds the name as package name, a decoded separator, the stored file id, then the URL's
     * tail starting at the last decoded delimiter; for example, a delimiter at index 10 of a
     * 14-character URL keeps its last 4 characters, delimiter included.
     */
    @Nullable
    public final String buildFileName(String packageName) {
        String key = SettingsStore.toKey(packageName);
        String fileId = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(fileId)) {
            return null;
        }
        String url = MultiProcessPrefs.getString(this.context, key, StringDecoder.decode(""), null);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int lastIndexOf = url.lastIndexOf(StringDecoder.decode(""));
        // An index of 0 or -1 means the delimiter is at the start or absent, so no name is
        // produced.
        if (lastIndexOf <= 0) {
            return null;
        }
        String extension = url.substring(lastIndexOf);
        return packageName + StringDecoder.decode("") + fileId + extension;
    }

    /**
     * Returns the target only when it is an existing regular file, otherwise null.
     */
    @Nullable
    public File getExistingFile(String packageName) {
        AppContext appContext = UpdateReceiver.getInstance().getSlot().getAppContext();
        if (appContext == null) {
            return null;
        }
        File file = new File(appContext.getDownloadDir(this.context));
        if (!TextUtils.isEmpty(buildFileName(packageName))) {
            File target = new File(file, buildFileName(packageName));
            if (target.isFile()) {
                return target;
            }
            return null;
        }
        return null;
    }

    /**
     * An empty package name sends nothing.
     */
    public void notifyUpdate(String packageName, String source) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), packageName);
        intent.putExtra(StringDecoder.decode(""), source);
        // Restricting the intent to this app's package limits delivery to its own receivers.
        intent.setPackage(this.context.getPackageName());
        this.context.sendBroadcast(intent);
    }

    /**
     * Bit 1 must be set for tryDownload to attempt a download.
     */
    public boolean hasRetryFlag(int flags) {
        return (flags & 1) == 1;
    }
}
