package app.notify.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.download.cache.PatchManager;
import app.download.cache.SettingsStore;

/**
 * Tracks installs: once an offered package is installed or replaced, its download entry is done with.
 */
public class PackageReceiver extends BroadcastReceiver {

    public static void register(Application application) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        application.registerReceiver(new PackageReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
        if (packageName == null || packageName.equals(context.getPackageName())
                || SettingsStore.versionOf(context, packageName) == -1) {
            return;
        }
        PatchManager.getInstance(context).removeEntry(packageName);
        SettingsStore.clear(context, packageName);
    }
}
