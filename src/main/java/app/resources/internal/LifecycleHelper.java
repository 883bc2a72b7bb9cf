package app.resources.internal;

import android.app.Activity;
import android.content.Context;

import app.core.lifecycle.UpdateReceiver;
import app.download.cache.PatchManager;
import app.lifecycle.ActivityTracker;
import app.pkginfo.AppInfo;
import app.resources.PromptDelegate;
import app.resources.PromptTask;
import app.resources.Predicate;

/**
 * The default prompt: the ad slot's dialog on the activity in front; accepting it downloads the offered APK.
 */
public class LifecycleHelper extends PromptTask {

    public LifecycleHelper(Context context) {
        super(context, context.getPackageName());
    }

    @Override
    public void show(final AppInfo data) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null || UpdateReceiver.getInstance().getSlot() == null) {
            return;
        }
        PromptDelegate delegate = UpdateReceiver.getInstance().getSlot().createDialog(activity, data);
        if (delegate == null) {
            return;
        }
        delegate.setConfirmCallback(new Predicate<Context>() {
            @Override
            public boolean call(Context context) {
                return PatchManager.getInstance(context).download(data.packageName, getPackageName()) >= 0;
            }
        });
        Predicate<Context> none = new Predicate<Context>() {
            @Override
            public boolean call(Context context) {
                return true;
            }
        };
        delegate.setCancelCallback(none);
        delegate.setDismissCallback(none);
        delegate.setShowCallback(none);
        delegate.show(activity, data);
    }
}
