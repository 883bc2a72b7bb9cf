package app.resources.internal;

import android.app.Activity;
import android.content.Context;

import app.dialog.DialogHelper;
import app.download.cache.PatchManager;
import app.lifecycle.ActivityTracker;
import app.pkginfo.AppInfo;
import app.resources.PromptTask;
import app.resources.Predicate;

/**
 * The default prompt (DialogHelper's) on the activity in front; accepting it downloads the offered APK.
 */
public class LifecycleHelper extends PromptTask {

    public LifecycleHelper(Context context) {
        super(context, context.getPackageName());
    }

    @Override
    public void show(final AppInfo data) {
        Activity activity = ActivityTracker.getCurrentActivity();
        if (activity == null) {
            return;
        }
        DialogHelper.showDialog(activity, data, getPackageName(), new Predicate<Context>() {
            @Override
            public boolean call(Context context) {
                return PatchManager.getInstance(context).download(data.packageName, getPackageName()) >= 0;
            }
        }, new Predicate<Context>() {
            @Override
            public boolean call(Context context) {
                return true;
            }
        });
    }
}
