package app.ads;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;

import app.core.base.UpdatePopup;
import app.pkginfo.AppInfo;
import app.resources.DialogActionCallback;
import app.resources.ImageLoader2;
import app.resources.PromptDelegate;

/**
 * What the host app hands to the update and promotion prompts (UpdateReceiver.init): the image loader
 * of the prompts, the update popup, the dialog callbacks and the throttle of the rating prompt.
 */
public abstract class AdSlot {

    public int maxPromptCount = 3;
    public long promptInterval = TimeUnit.DAYS.toMillis(1);
    public long reminderInterval = TimeUnit.DAYS.toMillis(1);
    public long expireInterval = TimeUnit.DAYS.toMillis(1);
    public boolean apkEnabled;

    public abstract ImageLoader2 getNotifier();

    /** The downloader of the offered APKs (PatchManager's); null: none. */
    public app.download.cache.AppContext getAppContext() {
        return null;
    }

    public UpdatePopup getPopup() {
        return null;
    }

    public DialogActionCallback getCallback() {
        return null;
    }

    /** True when the host shows the prompt for this app itself. */
    public boolean shouldShow(Context context, AppInfo appInfo) {
        return false;
    }

    /** The host's own prompt dialog; null keeps the default one. */
    public PromptDelegate createDialog(Context context, AppInfo appInfo) {
        return null;
    }

    public PromptDelegate createDialog(Activity activity, AppInfo appInfo) {
        return null;
    }

    public boolean isApkEnabled() {
        return apkEnabled;
    }

    public int getMaxPromptCount() {
        return maxPromptCount;
    }

    public long getPromptInterval() {
        return promptInterval;
    }

    public long getReminderInterval() {
        return reminderInterval;
    }

    public long getExpireInterval() {
        return expireInterval;
    }
}
