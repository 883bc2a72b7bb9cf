/*
 * Sets up Bugly crash reporting through CrashReport, and optionally a debug helper through
 * CrashHelper, with both paths linked by the shared static debug flag. init builds a user strategy
 * from the app channel, version name and current process, attaches the device id as user data,
 * then starts the reporter. initDebug sets the flag and configures CrashHelper, so calling it
 * before init makes init also start CrashHelper.
 */
package app.crash;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import org.zalronor.crash.HeraCrashConfig;

import app.config.legacy.AppContext;
import app.crash.config.CrashHelper;
import app.device.id.ProcessUtils;

import app.analytics.params.keys.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class CrashReporter {
    /**
     * Process-wide flag read by init; nothing in this class sets it back to false.
     */
    public static boolean debug;

    public static final CrashSetup instance = new CrashSetup();

    public static final void setDebug(boolean value) {
        debug = value;
    }

    public static final boolean isDebug() {
        return debug;
    }

    public static final class CrashSetup {

        public final void init(Application application, String appId) {
            Intrinsics.checkNotNull(application, StringDecoder.decode(""));
            Intrinsics.checkNotNull(appId, StringDecoder.decode(""));
            final CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);
            strategy.setAppChannel(StringDecoder.decode("") + AppContext.getApkChannel());
            strategy.setAppVersion(AppContext.getVersionName());
            // Upload is enabled only in the process whose name equals the package name, so every
            // other process passes false here.
            strategy.setUploadProcess(application.getPackageName().equals(ProcessUtils.getProcessName()));
            CrashReport.putUserData(application, StringDecoder.decode(""), AppContext.getDeviceId());
            // The third argument is Bugly's own debug switch, kept off whatever the debug flag
            // says.
            CrashReport.initCrashReport(application, appId, false, strategy);
            // True only if initDebug ran before this call; if it runs later, CrashHelper is not
            // started from here.
            if (isDebug()) {
                CrashHelper.start();
            }
        }

        public final boolean isEnabled(String featureName) {
            Intrinsics.checkNotNull(featureName, StringDecoder.decode(""));
            return CrashHelper.isEnabled(featureName);
        }

        public final void initDebug(Application application, String suffix) {
            Intrinsics.checkNotNull(application, StringDecoder.decode(""));
            Intrinsics.checkNotNull(suffix, StringDecoder.decode(""));
            CrashReporter.setDebug(true);
            // The anonymous config returns suffix wrapped between two fixed decoded strings as its
            // content.
            CrashHelper.init(application, new HeraCrashConfig() {
                @Override
                public String getContent() {
                    return StringDecoder.decode("HUE2QwYPbRwWRyNAHRs=") + suffix + StringDecoder.decode("WkcnQxpHNmwDB2xDHUU=");
                }
            });
        }
    }
}
