package app.resources.internal;

import android.app.Activity;
import android.content.Context;

import app.dialog.DialogHelper;
import app.download.cache.PatchManager;
import app.lifecycle.ActivityTracker;
import app.pkginfo.AppInfo;
import app.resources.PromptTask;
import app.resources.Predicate;
import app.throttle.PromptThrottle;

/**
 * The default prompt (DialogHelper's) on the activity in front, as often as PromptThrottle lets it; accepting it
 * downloads the offered APK.
 */
public class LifecycleHelper extends PromptTask {

    public LifecycleHelper(Context context) {
        super(context, context.getPackageName());
    }

    @Override
    public void show(final AppInfo data) {
        Activity activity = ActivityTracker.getCurrentActivity();
        // at most the ad slot's number of prompts, one per its interval (a day)
        if (activity == null || !PromptThrottle.isPromptDue(context, data)) {
            return;
        }
        PromptThrottle.recordFirstDate(context, data);
        PromptThrottle.incrementCount(context, data);
        PromptThrottle.recordLastShown(context, data);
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
