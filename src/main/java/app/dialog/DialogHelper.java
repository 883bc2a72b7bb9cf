/*
 * Chooses a prompt implementation for an app entry, wraps the caller's confirm and cancel
 * predicates so that each outcome is also sent to EventReporter, and shows the prompt.
 * createDelegate picks the class and bindCallbacks installs the callbacks; both must run before
 * show, as showDialog does. Each event carries the delegate's create time, the source string, a
 * type label and a target derived from the AppInfo, so the events of one prompt can be matched up.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import app.imageload.AnalyticsBundles;
import app.channel.info.EventReporter;
import app.resources.Predicate;
import app.resources.PromptDelegate;
import app.download.cache.PatchManager;
import app.download.cache.SettingsStore;
import app.core.lifecycle.UpdateReceiver;
import app.pkginfo.AppInfo;
import app.ads.AdSlot;
import app.device.id.DeviceChecks;

public class DialogHelper {
    /**
     * Passes keepPrevious as true, so the prompt is tracked in lastDialog but does not dismiss an
     * older one.
     */
    public static Dialog showDialog(Activity activity, AppInfo appInfo, String source, Predicate<Context> onConfirm, Predicate<Context> onCancel) {
        PromptDelegate delegate;
        PromptDelegate created = delegate = createDelegate(activity, appInfo, true);
        bindCallbacks(delegate, activity, source, onConfirm, onCancel, appInfo);
        return created.show(activity, appInfo);
    }

    /**
     * Local entries get a ConfirmDialog. Other entries take whatever the ad slot builds, or an
     * ImageDialog when it builds nothing. Every dialog built here is (dismissPrevious =
     * !keepPrevious, keepReference = true); for example, keepPrevious true gives (false, true).
     */
    public static PromptDelegate createDelegate(Activity activity, AppInfo appInfo, boolean keepPrevious) {
        PromptDelegate delegate;
        if (appInfo.isLocal()) {
            delegate = new ConfirmDialog(!keepPrevious, true);
        } else {
            AdSlot adSlot = UpdateReceiver.getInstance().getSlot();
            // Both branches pass the same object; the cast changes only the static type, which
            // selects the createDialog overload that takes a Context.
            if (keepPrevious) {
                delegate = adSlot.createDialog((Context) activity, appInfo);
            } else {
                delegate = adSlot.createDialog(activity, appInfo);
            }

            if (delegate == null) {
                delegate = new ImageDialog(!keepPrevious, true);
            }
        }

        return delegate;
    }

    public static void bindCallbacks(final PromptDelegate delegate, Context context, final String source, final Predicate<Context> onConfirm, final Predicate<Context> onCancel, final AppInfo appInfo) {
        // Read once, so every event from this prompt carries the same create time.
        final long createTime = delegate.getCreateTime();
        PatchManager patchManager = PatchManager.getInstance(context);
        File file = patchManager.getTargetFile(appInfo.packageName);
        String target;
        String type;
        // The checks run in order and the first match wins. For example, a Google Play entry is
        // typed "gp" with its key as the target, even if a patch file exists.
        if (appInfo.isGooglePlay()) {
            target = appInfo.key;
            type = "gp";
        } else if (appInfo.isWebView()) {
            target = appInfo.key;
            type = "webview";
        } else if (appInfo.isDeeplink()) {
            target = appInfo.key;
            type = "dp";
        } else if (!appInfo.isKnownSource() && !appInfo.isPreload()) {
            target = file == null ? appInfo.key : file.getAbsolutePath();
            type = "unknown";
        } else {
            type = DeviceChecks.isTargetInstalled(context) ? "install" : "non_install";
            target = file == null ? appInfo.key : file.getAbsolutePath();
        }

        final String finalTarget = target;
        final String finalType = type;
        Predicate confirmCallback = new Predicate<Context>() {
            public boolean call(Context ctx) {
                // The timestamp is saved before the caller's onConfirm runs; the event records
                // "install" with 1 or 0 from onConfirm's return value.
                SettingsStore.putTimestamp(ctx, appInfo.packageName);
                boolean accepted = onConfirm.call(ctx);
                EventReporter.getInstance().report(67305333, AnalyticsBundles.build(createTime, source, finalType, "dialog", "install", accepted ? 1 : 0, finalTarget, appInfo.versionCode, appInfo.packageName, appInfo.getStatus(ctx)));
                return accepted;
            }
        };
        // Same body as the cancel wrapper below, so it would also be reported as "cancel".
        Predicate dismissCallback = new Predicate<Context>() {
            public boolean call(Context ctx) {
                boolean accepted = onCancel.call(ctx);
                EventReporter.getInstance().report(67305333, AnalyticsBundles.build(createTime, source, finalType, "dialog", "cancel", accepted ? 1 : 0, finalTarget, appInfo.versionCode, appInfo.packageName, appInfo.getStatus(ctx)));
                return accepted;
            }
        };
        Predicate cancelCallback = new Predicate<Context>() {
            public boolean call(Context ctx) {
                boolean accepted = onCancel.call(ctx);
                EventReporter.getInstance().report(67305333, AnalyticsBundles.build(createTime, source, finalType, "dialog", "cancel", accepted ? 1 : 0, finalTarget, appInfo.versionCode, appInfo.packageName, appInfo.getStatus(ctx)));
                return accepted;
            }
        };
        delegate.setConfirmCallback(confirmCallback);
        delegate.setCancelCallback(cancelCallback);
        delegate.setDismissCallback(dismissCallback);
        // The show event uses a shorter bundle with no outcome or target, and always returns true.
        delegate.setShowCallback(new Predicate<Context>() {
            public boolean call(Context ctx) {
                EventReporter.getInstance().report(67305333, AnalyticsBundles.build(createTime, source, "dialog"));
                return true;
            }
        });
    }
}
