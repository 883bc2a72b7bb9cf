/*
 * Acts as a broadcast receiver that tracks the app's update state, schedules delayed update work,
 * loads page lists and reports update events. A shared singleton holds the context, the ad slot
 * and a cancellation source, and the static helpers reach it through getInstance. init stores the
 * application and slot and registers activity tracking. In debug builds it also runs a background
 * startup pass, which reports a version change, makes the daily update check and checks the
 * pending package, and then registers the receiver for UpdateRecords.ACTION. onReceive handles
 * that action off the main thread: getPages rebuilds pages from stored records, processPages
 * passes them to PatchManager, and the result is reported. init must run first, because getPages,
 * getSlot and the startup pass rely on the fields it sets.
 */
package app.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.didiglobal.booster.instrument.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.analytics.params.keys.StringDecoder;
import app.lifecycle.ActivityTracker;
import app.resources.AbstractConverter;
import app.resources.ImageLoader2;
import app.resources.PromptTask;
import app.resources.StyleIds;
import app.core.base.ContextPolicy;
import app.download.cache.PageInfo;
import app.download.cache.PatchManager;
import app.download.cache.PrefsStore;
import app.download.cache.SettingsStore;
import app.core.base.UpdatePopup;
import app.resources.IntentLauncher;
import app.pkginfo.AppInfo;
import app.pkginfo.AppInfoLoader;
import app.ads.AdSlot;
import base.common.util.DeviceEnv;
import app.device.id.PackageInfoUtils;
import base.device.store.RecordStore;
import base.update.util.UpdateRecords;
import app.imageload.AnalyticsBundles;
import app.channel.info.EventReporter;
import app.imageload.PackageFiles;
import lifecycle.common.InstallerLauncher;
import install.Launcher;
import app.device.util.ContextRunnable;
import app.device.util.PreferenceHelper;
import app.device.util.RunnableAdapter;
import lifecycle.tasks.PendingTasks;
import app.notify.NotificationHelper;
import lifecycle.util.LifecycleHooks;
import app.notify.receiver.PackageReceiver;
import bolts.CancellationTokenSource;
import bolts.Continuation;
import bolts.Task;

public class UpdateReceiver extends BroadcastReceiver {

    /**
     * The shared instance is public and not final, so it can be replaced; the static helpers below
     * always use whatever getInstance returns at call time.
     */
    public static UpdateReceiver INSTANCE = new UpdateReceiver();

    public static UpdateReceiver getInstance() {
        return INSTANCE;
    }

    public static void checkVersion(Context context, int version) {
        doCheckVersion(context, version);
    }

    /**
     * Returns early when no version is recorded for this package, when the stored version is zero
     * or less, or when the given version is lower than it. For example, with a stored 5, version 4
     * stops here and version 5 goes on. Both later paths clear the SettingsStore record, but only
     * the one within the hour sends a report.
     */
    public static void doCheckVersion(Context context, int version) {

        String packageName = context.getPackageName();
        if (SettingsStore.versionOf(context, packageName) == -1) {
            return;
        }
        int storedVersion = SettingsStore.storedVersion(context, packageName);
        if (storedVersion <= 0 || version < storedVersion) {
            return;
        }
        String oaid = DeviceEnv.getDeviceId();
        String from = context.getPackageManager().getInstallerPackageName(packageName);

        long installTime = PackageInfoUtils.installTime(context, packageName);

        // Records older than one hour are dropped without reporting
        if (System.currentTimeMillis() - installTime > 3600000L) {

            SettingsStore.clear(context, packageName);
            return;
        }
        long buildVersion = DeviceEnv.getUpdateTime();

        EventReporter.getInstance().report(67285109,
                AnalyticsBundles.adout(StringDecoder.decode(""), oaid, from, buildVersion, version, packageName));

        // The stored version and the update record are removed only after the event is sent, so
        // the report goes out before its data is dropped.
        SettingsStore.clear(context, packageName);

        UpdateRecords.remove(context, packageName);
    }

    /**
     * Throttles update checks to one per day. With no stored time the default is 0, so the first
     * call passes; a check stored 23 hours ago makes this return, and one from 25 hours ago lets
     * doCheckUpdate run.
     */
    public static void checkUpdate(Context context) {

        long lastCheckTime = PreferenceHelper.getLong(context, StringDecoder.decode(""), 0L);
        if (System.currentTimeMillis() - lastCheckTime <= TimeUnit.DAYS.toMillis(1)) {
            return;
        }
        doCheckUpdate(context);
    }

    /**
     * The timestamp is saved only after a popup exists and its check has run. With no popup
     * nothing is saved, so the next checkUpdate tries again instead of waiting a day. This relies
     * on the slot set by init.
     */
    public static void doCheckUpdate(Context context) {

        UpdatePopup popup = getInstance().getSlot().getPopup();
        if (popup == null) {
            return;
        }
        popup.check(context);

        PreferenceHelper.putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
    }

    /**
     * Schedules an update only when the page's package is installed; if PackageManager does not
     * know it, the exception is swallowed and nothing is scheduled.
     */
    public static void checkPackage(Context context, PageInfo page) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(page.packageName, 0);
            AppInfo app = new AppInfo(page, info);
            getInstance().scheduleUpdate(context, app);
        } catch (PackageManager.NameNotFoundException e) {
            //ignore
        }
    }

    /**
     * Converter that shows a short toast with the StyleIds.rateRes string, using the application
     * context so that no activity is held.
     */
    public static class ErrorToast extends AbstractConverter<Context> {

        public ErrorToast(Context context) {
            super(context);
        }

        @Override
        public void doCall(Context context, Context bundles) {
            ShadowToast.show(Toast.makeText(context.getApplicationContext(), context.getString(StyleIds.rateRes), Toast.LENGTH_SHORT));
        }

    }

    public InstallerLauncher.Builder builder;

    /**
     * This initializer also assigns the builder field, so builder and modelInfo come from the same
     * InstallerLauncher setup; modelInfo is the cached launcher that loadPages loads through.
     */
    public Launcher modelInfo = (builder = new InstallerLauncher.Builder(new InstallerLauncher.BoardProvider())).build().cache();

    public Context context;

    public AdSlot slot;

    /**
     * Holds the cancellation source for the one pending delayed update; scheduleDelayed cancels
     * and replaces it.
     */
    public CancellationTokenSource task;

    /**
     * A null application or slot is silently ignored, while a slot with no notifier throws before
     * any field is stored. Setup therefore either takes the whole slot or changes nothing.
     */
    public void init(Application application, AdSlot slot) {

        if (application == null) {
            return;
        }
        if (slot == null) {
            return;
        }
        if (slot.getNotifier() == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.context = application;

        this.slot = slot;
        ActivityTracker.register(application);

        if (DeviceEnv.isDebug()) {
            PackageReceiver.register(application);
            Task.delay(TimeUnit.SECONDS.toSeconds(1L)).continueWith(new Continuation<Void, Void>() {

                @Override
                public Void then(Task<Void> input) {

                    int versionCode = DeviceEnv.getVersionCode();
                    int version = PreferenceHelper.getInt(context, StringDecoder.decode(""), 0);
                    // A version change is detected by comparing the stored version code with the
                    // current one. The stored value is written afterwards, so the report and
                    // checkVersion run once per change and not on every start.
                    if (version != versionCode) {
                        long updateTime = DeviceEnv.getUpdateTime();
                        if (updateTime < versionCode && updateTime > 0) {
                            String deviceId = DeviceEnv.getDeviceId();
                            String beta = PackageInfoUtils.getVersion(context);

                            EventReporter.getInstance().report(67285109,
                                    AnalyticsBundles.adout(StringDecoder.decode(""), deviceId, beta, updateTime, versionCode, context.getPackageName()));


                            checkVersion(context, versionCode);
                        }
                        PreferenceHelper.putInt(context, StringDecoder.decode(""), versionCode);
                    }

                    checkUpdate(context);

                    // checkPackage runs only when the stored page for this package has a port
                    // above -1.
                    PageInfo page = SettingsStore.find(application, application.getPackageName());
                    if (page.port > -1) {
                        checkPackage(application, page);
                    }

                    return null;
                }

            }, Task.BACKGROUND_EXECUTOR);
            // The receiver is registered only in the debug branch, so onReceive gets
            // UpdateRecords.ACTION only there; LifecycleHooks.init below runs whenever application
            // and slot were accepted.
            application.registerReceiver(this, new IntentFilter(UpdateRecords.ACTION));
            ContextPolicy.init(context);
        }
        LifecycleHooks.init(application);
    }

    public void scheduleUpdate(Context context, AppInfo app) {
        scheduleDelayed(context, app);
    }

    /**
     * A local record found by AppInfoLoader short-circuits the load: its fields are copied into a
     * single PageInfo, handed to the callback and checked through the resolver, with no request
     * through modelInfo. Otherwise a loader converter is built and modelInfo.load delivers results
     * to it.
     */
    public void loadPages(Context context, String packageName, @NonNull final PromptTask resolver, final AbstractConverter<List<PageInfo>> callback, @NonNull final AbstractConverter<Context> errorCallback) {
        NotificationHelper.prepare(context);

        Pair<AppInfo, PageInfo> pair = AppInfoLoader.find(context, packageName);
        if (pair != null) {
            AppInfo appInfo = pair.first;
            if (appInfo.versionCode != -1) {
                LocalFiles.clear(context.getApplicationContext(), StringDecoder.decode(""));
            }
            if (appInfo.isLocal()) {
                List<PageInfo> pages = new ArrayList<>();
                PageInfo page = new PageInfo(appInfo.packageName, appInfo.versionName, appInfo.title, appInfo.url, appInfo.versionCode, appInfo.downloadUrl,
                        appInfo.md5, appInfo.label, appInfo.key, appInfo.size, appInfo.extra, appInfo.patchUrl, appInfo.patchMd5, appInfo.patchVersion,
                        appInfo.patchSize, appInfo.hash, appInfo.type, appInfo.arch, appInfo.fileName, appInfo.signature);
                pages.add(page);

                if (callback != null) {
                    callback.call(pages);
                }

                resolver.checkAsync(appInfo);

                return;
            }
        }

        // Handles a (state, pages) result. With state 0 and a non-null list the callback always
        // gets the list. An empty list then registers the notification helper with null and stops;
        // otherwise the AppInfo is looked up again and checked through the resolver. State -1
        // shows the titleRes toast on the UI thread, and any other state, or state 0 with a null
        // list, goes to errorCallback.
        final AbstractConverter<Pair<Integer, List<PageInfo>>> loader = new AbstractConverter<Pair<Integer, List<PageInfo>>>(context.getApplicationContext()) {

            @Override
            public void doCall(Context context, Pair<Integer, List<PageInfo>> pair) {
                if (pair.second != null && pair.first.intValue() == 0) {
                    if (callback != null) {
                        callback.call(pair.second);
                    }
                    if (pair.second == null || pair.second.isEmpty()) {

                        NotificationHelper.register(context, null);
                        return;
                    }
                    Pair<AppInfo, PageInfo> pair2 = AppInfoLoader.find(context, packageName);
                    if (pair2 == null) {

                        NotificationHelper.register(context, null);
                        return;
                    }

                    resolver.checkAsync(pair2.first);
                } else if (pair.first.intValue() == -1) {
                    final Context applicationContext = context.getApplicationContext();
                    Task.call(new Callable<Void>() {
                        @Override
                        public Void call() {
                            ShadowToast.show(Toast.makeText(applicationContext, applicationContext.getString(StyleIds.titleRes), Toast.LENGTH_SHORT));
                            return null;
                        }
                    }, Task.UI_THREAD_EXECUTOR);
                } else {
                    errorCallback.call(context);
                }
            }
        };

        modelInfo.load(context, StringDecoder.decode(""), new Launcher.Listener() {

            // An invalid result first refreshes the stored entries through getPages, whose
            // returned list is not used here. boardInfo is treated as the page list only when it
            // is a List.
            @Override
            public void onLoad(boolean invalid, int state, Object boardInfo) {
                if (invalid) {

                    getPages();
                }

                List<PageInfo> pages = null;
                if (boardInfo != null && boardInfo instanceof List) {
                    pages = (List<PageInfo>) boardInfo;
                }

                // Off the main thread the result is delivered through the current activity; if
                // none is tracked, the result is dropped.
                if (loader.isMain()) {
                    loader.call(new Pair<Integer, List<PageInfo>>(state, pages));
                } else {

                    Activity activity = ActivityTracker.getCurrentActivity();
                    if (activity != null) {
                        loader.onActivity(activity, new Pair<Integer, List<PageInfo>>(state, pages));
                    }
                }
            }

        });

    }

    /**
     * Skips apps whose version code is -1 and local apps. Cancelling the previous source keeps
     * only the latest app pending: two calls within ten minutes run only the second.
     */
    public final void scheduleDelayed(final Context context, final AppInfo app) {

        if (app.versionCode == -1) {
            return;
        }
        if (app.isLocal()) {

            return;
        }
        if (task != null) {
            task.cancel();
        }
        task = new CancellationTokenSource();
        ContextRunnable adapter = new ContextRunnable(context) {

            @Override
            public void execute(Context context) {

                PackageFiles.put(context, app);
                PendingTasks.put(context, app);
                ImageLoader2 notifier = UpdateReceiver.this.getSlot().getNotifier();
                if (notifier != null) {
                    notifier.clear(context);
                }
            }

        };
        // After a 10 minute delay (600000 ms) on the background executor, the app is stored in
        // PackageFiles and PendingTasks and the slot notifier is cleared, unless the token was
        // cancelled first.
        Task.delay(TimeUnit.MINUTES.toMillis(10L)).continueWith(new RunnableAdapter(adapter), Task.BACKGROUND_EXECUTOR, task.getToken());
    }

    /**
     * Returns the context from DeviceEnv, not the context field set by init.
     */
    public Context getContext() {
        return DeviceEnv.getContext();
    }

    /**
     * An invalid app is never shown. The slot gets the first chance; if it declines, a browser
     * launch is tried, then a market launch, and the result is true when either launch succeeds.
     */
    public boolean shouldShow(Context context, AppInfo app) {
        if (!app.isValid()) {

            return false;
        }

        if (slot != null && slot.shouldShow(context, app)) {

            return true;
        }

        boolean ok = new IntentLauncher.BrowserLauncher().launch(context, app, app.key);
        if (!ok) {

            ok = new IntentLauncher.MarketLauncher().launch(context, app, app.key);
        }
        return ok;
    }

    /**
     * Returns true only when a local AppInfo is found, and only then starts the async check; a
     * missing record or a remote app returns false.
     */
    public boolean tryLocalCheck(Context context, String packageName, @NonNull PromptTask resolver) {

        Pair<AppInfo, PageInfo> pair = AppInfoLoader.find(context, packageName);
        if (pair == null) {

            return false;
        }
        AppInfo appInfo = pair.first;
        boolean ok = appInfo != null && appInfo.isLocal();
        if (ok) {

            resolver.checkAsync(appInfo);
        }
        return ok;
    }

    /**
     * A linear scan comparing each page's package name with this app's; an empty list returns
     * false.
     */
    public boolean containsOwnPackage(Context context, List<PageInfo> pages) {

        for (PageInfo page : pages) {
            if (page.packageName.equals(context.getPackageName())) {

                return true;
            }
        }
        return false;
    }

    /**
     * Returns the number of pages handed in, counting this app's own page. The own page is removed
     * from PatchManager, while every other page is added and downloaded one at a time with the
     * given control value. For example, three pages with one own page return 3 and start two
     * downloads. An empty list clears this app's settings and entry and returns 0.
     */
    public int processPages(Context context, List<PageInfo> pages, String control) {

        int limit = 0;
        PatchManager popup = PatchManager.getInstance(context);
        if (!pages.isEmpty()) {

            limit = pages.size();

            for (PageInfo page : pages) {

                if (page.packageName.equals(context.getPackageName())) {
                    popup.removeEntry(page.packageName);
                } else {

                    popup.addPages(Collections.singletonList(page));

                    popup.tryDownloadAll(Collections.singletonList(page), control);
                }
            }
        } else {

            SettingsStore.clear(context, context.getPackageName());

            popup.removeEntry(context.getPackageName());
        }
        return limit;
    }

    // Rebuilds the page list and resets stored entries whose values have changed
    public final List<PageInfo> getPages() {

        // Reads the context field, so init must have stored the application first.
        List<UpdateRecords.Record> rule = UpdateRecords.load(context);
        List<PageInfo> list = new ArrayList<>();

        for (UpdateRecords.Record data : rule) {
            PageInfo page = new PageInfo(data);
            list.add(page);

            String packageName = page.packageName;
            String oldkey = SettingsStore.getKey(packageName);
            String oldvalue = SettingsStore.getValue(context, packageName);
            String key = SettingsStore.computeValue(page);
            // A stored value that differs from the newly computed one triggers a reset: the patch
            // entry is cleared, the old key is recorded and the new page is stored. A package with
            // no stored value also resets, since equals with null returns false.
            if (!key.equals(oldvalue)) {

                PatchManager.getInstance(context).clearEntry(context, packageName);

                RecordStore.record(context, oldkey);

                SettingsStore.put(context, page);
            }
        }
        return list;
    }

    public AdSlot getSlot() {
        return slot;
    }

    /**
     * Returns null when the loader finds nothing or when the found page's entry is not among the
     * PrefsStore entries; only a listed entry yields its AppInfo.
     */
    public AppInfo findAppInfo(Context context, String packageName) {
        Pair<AppInfo, PageInfo> pair = AppInfoLoader.find(context, packageName);
        if (pair == null) {
            return null;
        }
        PrefsStore.Entry entry = PrefsStore.entryOf(pair.second);
        PrefsStore entries = PrefsStore.get(context);
        if (!entries.contains(entry)) {
            return null;
        }
        return pair.first;
    }

    /**
     * All work runs in a background task, so onReceive returns at once; any action other than
     * UpdateRecords.ACTION is ignored.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {

                String action = intent.getAction();
                if (TextUtils.equals(UpdateRecords.ACTION, action)) {

                    boolean fromWifi = intent.getBooleanExtra(StringDecoder.decode(""), false);
                    // The boolean extra, false when absent, picks one of two labels, which is used
                    // both as the download control and in the report.
                    String from2 = StringDecoder.decode(fromWifi ? "" : "");
                    int advertiserId = intent.getIntExtra(StringDecoder.decode(""), 0);
                    long from = intent.getLongExtra(StringDecoder.decode(""), 0L);

                    // getPages runs before processPages, so stored entries are refreshed before
                    // downloads start; the report then carries the page count and whether this
                    // app's own package was in the list.
                    List<PageInfo> pages = getPages();

                    int limit = processPages(context, pages, from2);

                    boolean ok = containsOwnPackage(context, pages);

                    EventReporter.getInstance().report(67297653, AnalyticsBundles.adread(from2, advertiserId, from, limit, ok, 0));

                    return null;
                }
                return null;
            }
        });

    }

}
