package app.crash.config;

import android.app.Application;
import android.os.Build;

import java.util.Arrays;

import app.cache.CrashHandler;
import org.zalronor.crash.HeraCrashConfig;
import org.zalronor.crash.ndk.ANRCapture;

public final class CrashHelper {

    public static void logModelInfo() {
        CrashHandler.modelInfo();
    }

    public static void init(Application application, HeraCrashConfig config) {
        CrashHandler.install(config);
        // Native ANR capture is only set up on API 23 and below
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    /** Puts the installed crash handler back in front of the one a crash SDK's init set (it chains to that one). */
    public static void start() {
        if (CrashHandler.instance != null) {
            CrashHandler.instance.start();
        }
    }

    /** Whether the installed crash config runs the collector of this name. */
    public static boolean isEnabled(String collectorName) {
        if (CrashHandler.instance == null) {
            return false;
        }
        return Arrays.asList(CrashHandler.configOf(CrashHandler.instance).getCollectorList().split(","))
                .contains(collectorName);
    }

    public static void handle(Throwable thr) {
        CrashHandler.report(thr);
    }

    public static void reportCrash(Throwable thr) {
        if (CrashHandler.instance != null) {
            CrashHandler.report(thr);
        }
    }

    public static boolean isIgnored(String exceptionClassName) {
        return CrashHandler.isIgnored(exceptionClassName);
    }
}
