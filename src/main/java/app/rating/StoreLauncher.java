/*
 * Opens a store page for an AppInfo. The static launch builds a VIEW intent from the resolved name
 * and pins it to the Play Store when that package is installed. If starting the activity throws,
 * it falls back to IntentLauncher.BrowserLauncher. Instances wrap an AppInfo and event source as a
 * Predicate. Their call first notifies any DialogActionCallback held by the UpdateReceiver slot,
 * then runs the static launch.
 */
package app.rating;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.device.id.PackageInfoUtils;

import app.resources.DialogActionCallback;
import app.core.lifecycle.UpdateReceiver;
import app.resources.IntentLauncher;
import app.pkginfo.AppInfo;
import app.resources.Predicate;

public class StoreLauncher implements Predicate {

    public final AppInfo appInfo;

    // Event source of the prompt that launches the store
    public String source;

    public StoreLauncher(AppInfo appInfo, String eventSource) {

        this.appInfo = appInfo;
        this.source = eventSource;
    }


    public static boolean launch(Context context, AppInfo appInfo, String eventSource) {

        Intent intent = new Intent("android.intent.action.VIEW");

        intent.setData(Uri.parse(appInfo.getResolvedName()));

        // Starting an activity from a context that is not an Activity needs NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        boolean isStoreInstalled = PackageInfoUtils.isPackageInstalled(context, "com.android.vending");

        // Without the Play Store installed, the intent stays unpinned and any app handling the URI
        // may open it.
        if (isStoreInstalled) {

            intent.setPackage("com.android.vending");

        }

        try {

            context.startActivity(intent);

            return true;

        } catch (Exception e) {

            // Any failure to start the activity falls back to the app's web page.
            return new IntentLauncher.BrowserLauncher().launch(context, appInfo, appInfo.key);
        }

    }


    @Override
    public boolean call(Object context) {
        // Throws ClassCastException unless the argument is a Context.
        return launch((Context) context);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public boolean launch(Context context) {

        DialogActionCallback callback = UpdateReceiver
                .getInstance()
                .getSlot()
                .getCallback();

        // The slot callback is optional; the launch goes ahead whether or not one is set.
        if (callback != null) {
            callback.onClick();
        }

        return launch(context, appInfo, source);

    }
}
