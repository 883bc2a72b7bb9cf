package app.resources;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.concurrent.Callable;

import app.download.cache.PageInfo;
import app.download.cache.PatchManager;
import app.download.cache.PrefsStore;
import app.download.cache.SettingsStore;
import app.pkginfo.AppInfo;
import app.imageload.PackageFiles;
import app.rating.RatingEligibility;
import app.device.id.PackageInfoUtils;
import bolts.Continuation;
import bolts.Task;

public abstract class PromptTask {
    public final Context context;
    public String packageName;
    public long startTime;

    public PromptTask(Context context, String packageName) {
        this.startTime = System.currentTimeMillis();
        this.context = context;
        this.packageName = packageName;
    }

    public abstract void show(AppInfo data);

    public long getStartTime() {
        return this.startTime;
    }

    public final boolean isEligible(Context context, AppInfo info) {
        return !info.needsRating() || RatingEligibility.isEligible(context, info);
    }

    public final boolean shouldShow(AppInfo info) {
        if (!(TextUtils.isEmpty(info.label) && !isEligible(context, info))) {
            if (!PackageInfoUtils.isPackageInstalled(context, info.packageName)) {
                File file = PackageFiles.getFile(context, info);
                if (file == null || !file.exists()) {
                    return true;
                }
                return info.versionCode >= PackageFiles.getFileTime(context, file.getAbsolutePath());
            }
            int versionCode = PackageInfoUtils.getVersionCode(context, info.packageName);
            if (info.versionCode > versionCode) {
                File file = PackageFiles.getFile(context, info);
                if (file != null && file.exists()) {
                    String sign1 = PackageFiles.getPackageSignature(context, info.packageName);
                    String sign2 = PackageFiles.getFileSignature(context, file.getAbsolutePath());
                    if (!(sign1 == null || sign2 == null)) {
                        if (sign1.equals(sign2)) {
                            return info.versionCode >= PackageFiles.getFileTime(context, file.getAbsolutePath());
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

    public final void run(AppInfo data) {
        process(data);
    }

    public final void checkAsync(final AppInfo info) {
        Task.callInBackground(new Callable<Boolean>() {
            public Boolean runCheck() {
                return PromptTask.this.process(info);
            }

            @Override
            public Boolean call() {
                return runCheck();
            }
        }).continueWith(new Continuation<Boolean, Void>() {
            @Override
            public Void then(Task<Boolean> task) {
                if (task.getResult().booleanValue()) {
                    PromptTask.this.show(info);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public String getPackageName() {
        return this.packageName;
    }

    public final void launchStore(Context context, AppInfo data) {
        PageInfo param = SettingsStore.getPageInfo(context, data.packageName);
        if (param.port != -1) {
            PrefsStore.Entry entry = PrefsStore.forPage(param);
            PrefsStore.getInstance(context).apply(entry);
        }
    }

    public boolean process(AppInfo data) {
        if (data.status == -1) {
            return false;
        }
        if (!data.isEnabled()) {
            return false;
        }
        boolean shouldShow = shouldShow(data);
        Context context = this.context;
        if (shouldShow) {
            PatchManager instance = PatchManager.getInstance(context);
            instance.removeEntry(data.packageName);
            instance.tryDownload(data.packageName, data.versionCode, data.status, getPackageName());
        } else {
            launchStore(context, data);
        }
        return shouldShow;
    }
}
