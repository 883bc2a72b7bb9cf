/*
 * Catches uncaught exceptions for the app and turns them into crash reports. install runs only on
 * the main thread; start records the start times, puts this handler (optionally wrapped) in front
 * of the previous default handler, and posts a version check, a background native init and a cache
 * trim delayed by 30 seconds. On a crash, uncaughtException calls handleException, which tracks
 * how close together crashes are, lets each collector intercept, builds a PersistentStore through
 * the collectors, hands it to an activity or service via sendReport, saves files and notifies the
 * collectors. Static fields hold the single instance, the installed flag, the start times and the
 * version-check result.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.analytics.params.keys.StringDecoder;
import app.crash.config2.AppConfig;
import app.crash.handler.HandlerWrapper;
import app.patch.DialogInfo;

import hera.crashlog.PersistentStore;
import hera.util.Utils;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import bolts.Continuation;
import bolts.Task;

import app.channel.info.EventReporter;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;
import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.BaseCollector.InterceptorResult;
import org.zalronor.crash.HeraCrashConfig;

/**
 * Single process-wide handler: install assigns the static instance, and report, init and
 * checkDefaultHandler all go through it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Whole seconds, set by start from System.currentTimeMillis and SystemClock.uptimeMillis; for
     * example an uptime of 125900 ms is stored as 125. Both stay -1 until start runs.
     */
    public static long startTimeSec = -1;
    public static long startUptimeSec = -1;

    @VisibleForTesting
    public static CrashHandler instance;
    /**
     * Set before the instance is built, so later install calls return at once even if construction
     * fails.
     */
    public static boolean installed = false;

    /**
     * Result of the main-thread version check in start; the delayed cleanup trims expired files
     * only when it is true.
     */
    public static boolean versionMatched;

    /**
     * Counts crashes that got past the collectors' SKIP; handleException uses it to tell the first
     * frequent crash from later ones.
     */
    @VisibleForTesting
    public int crashCount = 0;

    public final Context context;
    public AppConfig config;
    public List<BaseCollector> collectors;

    /**
     * Captured in start before replacement, so handleException can forward frequent crashes to it.
     */
    public Thread.UncaughtExceptionHandler previousHandler;

    public ReportSender reportSender;

    public CrashHandler(Context context, AppConfig config) {
        this.context = context;
        this.config = config;
        this.collectors = config.getCollectors();
    }

    /**
     * Fills a DialogInfo from config; the token comes from the package name and kind, and detail
     * is the version code as a string.
     */
    public static DialogInfo buildInfo(Utils.Kind kind, PersistentStore store, AppConfig config) {
        DialogInfo info = new DialogInfo();

        info.pid = config.getPid();
        info.channelId = config.getChannel();
        info.appKey = config.getAppPackageName();
        info.appVersion = config.getVersionName();
        info.buildId = config.getBuildId();
        info.token = Utils.createToken(config.getAppPackageName(), kind);
        info.collectors = config.getCollectorList();
        info.detail = String.valueOf(config.getVersionCode());
        info.startTime = HeraCrashConfig.getStartTime(config);
        info.startUptime = HeraCrashConfig.getStartUptime(config);

        info.store = store;

        return info;
    }

    /**
     * Attaches the DialogInfo as a parcelable extra, then writes the whole intent into a Parcel.
     */
    public static void putInfo(Intent intent, Utils.Kind kind, PersistentStore store, AppConfig config) {
        DialogInfo info = buildInfo(kind, store, config);
        intent.putExtra(StringDecoder.decode(""), info);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    /**
     * Returns without effect off the main thread or after an earlier install.
     */
    public static void install(AppConfig config) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (installed) {
            return;
        }
        installed = true;

        instance = new CrashHandler(config.getApplication(), config);
        instance.start();
    }

    /**
     * With a null name the current process name is used; a null or empty name always yields false.
     */
    public static boolean isSelf(@Nullable String processName) {
        if (processName == null) {
            processName = Utils.getProcessName();
        }
        return !TextUtils.isEmpty(processName) && StringDecoder.decode("").equals(processName);
    }

    public static void ignore(Throwable throwable) {}

    public static void modelInfo() {
        Log.i(StringDecoder.decode(""), Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.VERSION.SDK_INT);
    }

    /** Whether an exception of this class is sent as the system's crash, as handle() decides. */
    public static boolean isIgnored(String exceptionClassName) {
        return exceptionClassName != null && exceptionClassName.startsWith(StringDecoder.decode(""));
    }

    /**
     * A null filter key makes isSelf compare the current process name instead.
     */
    public static void installIfAllowed(AppConfig config) {
        if (isSelf(config.getFilterKey())) {
            return;
        }
        install(config);
    }

    /**
     * Relies on install having set the static instance.
     */
    public static void report(Throwable throwable) {
        instance.handle(throwable);
    }

    /**
     * Exceptions whose class name matches the prefix are reported at once on the calling thread as
     * SYSTEM; other ones are reported as MANUAL only if AccountManager2.shouldReport allows it.
     */
    public final void handle(Throwable throwable) {
        if (throwable.getClass().getName().startsWith(StringDecoder.decode(""))) {
            sendReport(buildStore(Thread.currentThread(), throwable), Utils.Kind.SYSTEM);
        } else if (AccountManager2.shouldReport(context)) {
            // The store is built off the caller's thread and with no thread, then the sender is
            // given a delay of 20000 ms.
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    final PersistentStore store = buildStore(null, throwable);
                    sendReport(CrashHandler.this, store, Utils.Kind.MANUAL);
                    reportSenderOf(CrashHandler.this).delay(20000L);
                    return null;
                }
            });
        }
    }

    public final void start() {
        startTimeSec = System.currentTimeMillis() / 1000;
        startUptimeSec = SystemClock.uptimeMillis() / 1000;
        // Saved before installing this handler so it is not the wrapped one.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
                (config.isWrapEnabled()) ? HandlerWrapper.wrap(this, config.getWrapMode()) : this
        );
        reportSender = new ReportSender(context, config);

        // Posted so the version check runs on the main thread after install returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int version = configOf(CrashHandler.this).getVersionCode();
                versionMatched = AccountManager2.checkVersion(
                        contextOf(CrashHandler.this),
                        configOf(CrashHandler.this).getCollectorList(),
                        version
                );
                // A mismatch gives the sender a 5000 ms delay; a match records the current time as
                // the check time.
                if (!versionMatched) {
                    reportSenderOf(CrashHandler.this).delay(5000L);
                } else {
                    AccountManager2.writeCheckTime(contextOf(CrashHandler.this), System.currentTimeMillis());
                }

                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Uses the static instance, which install assigns before calling start.
                        init(instance);
                        return null;
                    }
                });

                // Thirty seconds later stale files are trimmed every time and expired ones only
                // when the version matched; any error there is dropped.
                Task.delay(TimeUnit.SECONDS.toMillis(30L))
                        .continueWith(new Continuation<Void, Void>() {
                            @Override
                            public Void then(Task<Void> result) {
                                try {
                                    CacheFiles.trimStaleFiles(contextOf(CrashHandler.this));

                                    if (versionMatched) {
                                        CacheFiles.trimExpired(contextOf(CrashHandler.this));
                                    }
                                } catch (Throwable ignored) {}

                                return null;
                            }
                        });
            }
        });
    }

    /**
     * The activity is used only when enabled in config and the kind is not MANUAL; every other
     * case goes to the service.
     */
    public final void sendReport(PersistentStore store, Utils.Kind kind) {
        if (config.isActivityEnabled() && kind != Utils.Kind.MANUAL) {
            Intent intent = new Intent(context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putInfo(intent, kind, store, config);
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
                // When the activity or service can't be started, reportSender.send is skipped as
                // well.
                return;
            }
        } else {
            Intent intent = new Intent(context, CrashRecoveryService.class);
            putInfo(intent, kind, store, config);
            try {
                context.startService(intent);
            } catch (Throwable ignored) {
                return;
            }
        }

        try {
            reportSender.send();
        } catch (Throwable ignored) {}
    }

    /**
     * Always logs the thread id first; the result then picks between an immediate kill, a kill
     * after a 3 second pause, or returning with the process alive.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        Log.e(StringDecoder.decode(""), (t != null) ? (StringDecoder.decode("") + t.getId()) : StringDecoder.decode(""), e);

        // Stays EXIT if handleException throws, so a failing handler still ends the process.
        InterceptorResult result = InterceptorResult.EXIT;

        try {
            result = handleException(t, e);
        } catch (Throwable throwable) {
            // Only in debug mode is the internal failure reported as an event, with the process
            // name and the failure's class name.
            if (config.isDebug()) {
                try {
                    Bundle extra = new Bundle();
                    extra.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    extra.putString(StringDecoder.decode(""), Utils.getProcessName());
                    extra.putString(StringDecoder.decode(""), throwable.getClass().getName());

                    EventReporter.getInstance().report(67247477, extra);
                } catch (Throwable ignored) {}
            }
        }

        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        switch (result) {
            case EXIT :
                break;
            case CONTINUE :
                // give the report a moment before the process is killed
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {}
                break;
            // Reached for SKIP: the process is left running, for example after the previous
            // handler has been given the crash.
            default :
                return;
        }

        Process.killProcess(Process.myPid());
    }

    /**
     * Reads the previous crash time from storage with a default of 0 and writes the current time
     * before anything else, so the next crash measures against this one.
     */
    @VisibleForTesting
    public InterceptorResult handleException(Thread t, Throwable e) {
        long now = System.currentTimeMillis();
        long lastMCrashWriteTime = AccountManager2.read(context, StringDecoder.decode(""), 0L);
        AccountManager2.write(context, now);

        // a crash within 10 seconds of the previous one counts as frequent
        long timeDiff = now - lastMCrashWriteTime;
        // Example: previous at 1000000 ms and now at 1008000 ms gives 8000, which is frequent; on
        // a first crash the default 0 makes the gap huge, so it is not frequent.
        boolean isFrequent = timeDiff <= 10000;
        recordCrash(timeDiff, isFrequent);

        InterceptorResult interceptorResult = runCollectors(t, e);
        // A SKIP from any collector stops here, before crashCount changes and before any report.
        if (interceptorResult == InterceptorResult.SKIP) {
            return interceptorResult;
        }

        crashCount ++;

        // Only a non-null exception that is not frequent is reported, saved and announced to the
        // collectors.
        if (e != null && !isFrequent) {
            PersistentStore store = buildStore(t, e);
            sendReport(store, Utils.Kind.AUTO);
            saveFiles(store);
            notifyAfter();

            return InterceptorResult.CONTINUE;
        } else {
            // The first counted crash that is frequent or has no exception exits without a report;
            // later ones go to a previous handler that is not a CrashHandler and then return SKIP.
            if (crashCount == 1) {
                return InterceptorResult.EXIT;
            }
            if (previousHandler != null && !(previousHandler instanceof CrashHandler)) {
                previousHandler.uncaughtException(t, e);
            }
        }
        return InterceptorResult.SKIP;
    }

    /**
     * The per-process counter grows on each frequent crash and resets to 0 otherwise; for example
     * three frequent crashes in a row store 3.
     */
    @VisibleForTesting
    public void recordCrash(long timeDiff, boolean isFrequent) {
        String processName = Utils.getProcessName();

        // counts consecutive frequent crashes per process
        String recordKey = StringDecoder.decode("") + processName;
        int recordValue = AccountManager2.read(context, recordKey, 0);
        recordValue = isFrequent ? recordValue + 1 : 0;
        AccountManager2.write(context, recordKey, recordValue);

        // Events are sent only while the counter is at most 10, so an eleventh consecutive
        // frequent crash stops them until a non-frequent crash resets it.
        if (recordValue <= 10) {
            try {
                Bundle extra = new Bundle();
                extra.putString(StringDecoder.decode(""), processName);
                extra.putLong(StringDecoder.decode(""), timeDiff);
                EventReporter.getInstance().report(67301749, extra);
            } catch (Throwable ignored) {}
        }
    }

    /**
     * Writes into a folder named after the store's root directory under the files dir; if the
     * folder neither exists nor can be made, nothing is written.
     */
    public final void saveFiles(PersistentStore store) {
        try {
            String rootDirName = store.getRootDir().getName();
            File file = new File(CacheFiles.getFilesDir(context, true), rootDirName);
            if (!file.exists() && !file.mkdir()) {
                return;
            }
            // The dump has its own try so its failure still lets the values file be written.
            try {
                byte[] dump = store.getMemoryStore().getFile(StringDecoder.decode(""));
                if (dump != null) {
                    Utils.writeFile(dump, new File(file, StringDecoder.decode("")));
                }
            } catch (Throwable ignored) {}
            // The cast expects a MapMemoryStore; any other store type ends in the outer catch.
            Utils.writeFile(((PersistentStore.MapMemoryStore)store.getMemoryStore()).serializeValues(), new File(file, StringDecoder.decode("")));
        } catch (Throwable ignored) {}
    }

    /**
     * A collector that throws is skipped so the others still add their data.
     */
    @VisibleForTesting
    public PersistentStore buildStore(Thread t, Throwable e) {
        PersistentStore store = AppInfo.createStore(context, e);
        for (BaseCollector collector : collectors) {
            try {
                collector.collect(store, t, e);
            } catch (Throwable ignored) {}
        }
        return store;
    }

    /**
     * Asks every collector, treating a throwing one as CONTINUE. Any EXIT kills the process after
     * the loop; otherwise any SKIP wins, so CONTINUE and SKIP give SKIP.
     */
    public final InterceptorResult runCollectors(Thread t, Throwable e) {
        boolean needExit = false;
        boolean needContinue = false;
        for (BaseCollector collector : collectors) {
            InterceptorResult result = InterceptorResult.CONTINUE;
            try {
                result = collector.intercept(t, e);
            } catch (Throwable ignored) {}

            switch (result) {
                case EXIT :
                    needExit = true;
                    break;
                case SKIP :
                    needContinue = true;
                    break;
                default :
                    break;
            }
        }

        if (needExit) {
            Process.killProcess(Process.myPid());
        }
        return needContinue ? InterceptorResult.SKIP : InterceptorResult.CONTINUE;
    }

    /**
     * Calls onPostCrash on each collector, skipping those that throw.
     */
    public final void notifyAfter() {
        for (BaseCollector collector : collectors) {
            try {
                collector.onPostCrash();
            } catch (Throwable ignored) {}
        }
    }

    /**
     * With no default handler it only logs. With an installed instance it logs one of two warnings
     * by the handler's class name and wraps that handler with the instance's config. Otherwise it
     * throws an AssertionError unless isSelf accepts the current process.
     */
    public static void checkDefaultHandler() {
        Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler instance = CrashHandler.instance;
        if (defaultHandler == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (instance != null && instance.config != null) {
            String handlerName = defaultHandler.getClass().getName();
            if (handlerName.contains(StringDecoder.decode(""))) {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + handlerName);
            } else {
                Log.w(StringDecoder.decode(""), StringDecoder.decode("") + handlerName);
            }
            Thread.setDefaultUncaughtExceptionHandler(HandlerWrapper.wrap(defaultHandler, instance.config));
        } else {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            if (isSelf(null)) {
                return;
            }
            throw new AssertionError(StringDecoder.decode(""));
        }
    }

    public static void sendReport(CrashHandler handler, PersistentStore store, Utils.Kind kind) {
        handler.sendReport(store, kind);
    }

    public static void init(CrashHandler handler) {
        handler.initNative();
    }

    /**
     * Loads a class by name through reflection and invokes its method with the context, the
     * absolute files root path and the process name. A missing class is ignored, and other
     * failures go to ignore, which does nothing.
     */
    public final void initNative() {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            clazz.getDeclaredMethod(StringDecoder.decode(""), Context.class, String.class, String.class).invoke(
                    clazz,
                    context,
                    CacheFiles.getFilesRoot(context).getAbsolutePath(),
                    Utils.getProcessName()
            );
        } catch (ClassNotFoundException ignored) {
        } catch (Throwable throwable) {
            ignore(throwable);
        }
    }

    /**
     * Accessors used by the anonymous classes in start and handle to reach this instance's fields.
     */
    public static Context contextOf(CrashHandler handler) {
        return handler.context;
    }

    public static AppConfig configOf(CrashHandler handler) {
        return handler.config;
    }

    public static ReportSender reportSenderOf(CrashHandler handler) {
        return handler.reportSender;
    }
}
