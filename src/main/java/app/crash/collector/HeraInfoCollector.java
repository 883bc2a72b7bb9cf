/*
 * Crash collector that fills a crash's memory store with app identity, stack trace, channel and
 * user, package and signing data, device details, versions and timing, mostly under StringDecoder
 * keys. collect runs these stages in order and calls addDeviceInfo, addPackageVersion and
 * addTimingInfo last. Most stages sit in their own try block, so a failure drops only that stage's
 * values. Alongside the store, collect builds a one-line summary and writes it to the error log at
 * the end.
 */
package app.crash.collector;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import hera.util.CrashUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraCrashConfig;
import org.zalronor.crash.HeraStore;

import app.analytics.params.keys.StringDecoder;
import app.cache.AccountManager2;
import app.cache.CrashHandler;
import com.dalreto.core.impl.DeviceIdUtils;

public class HeraInfoCollector extends BaseCollector {
    /**
     * Supplies caller-side values: collect reads the user id directly and hands the whole object
     * to HeraCrashConfig, and addTimingInfo parses getTimestamp as a number of seconds.
     */
    public interface Config {
        String getUserId();

        String getChannelId();

        String getAppName();

        String getTimestamp();

        String getVersionName();
    }

    /**
     * Shared by the normal and the fallback branch of the stack-trace step, so either way the
     * trace text lands under this key.
     */
    public static final String STACK_TRACE_KEY = StringDecoder.decode("");

    public Context context;

    public Config config;

    public HeraInfoCollector(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Parses each signature's bytes as a certificate of the decoded factory type, appends its
     * issuer DN and a decoded separator, then trims the joined text. Any failure, including a null
     * array or bytes that do not parse, returns null rather than a partial result.
     */
    public final String getSignatureIssuers(Signature[] signatureArray) {
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(""));
            StringBuilder builder = new StringBuilder();
            for (Signature signature : signatureArray) {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(signature.toByteArray());
                X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
                builder.append(certificate.getIssuerDN().toString());
                builder.append(StringDecoder.decode(""));
            }
            return builder.toString().trim();
        } catch (Throwable ex) {
            // ignore
        }
        return null;
    }

    /**
     * Looks up two packages by decoded names and stores each as versionName, separator,
     * versionCode, e.g. 2.1 and 35 give 2.1, separator, 35. Separate try blocks mean a package
     * that is not installed does not skip the other.
     */
    public final void addPackageVersion(HeraStore.MemoryStore memoryStore) {
        try {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
                String versionValue = packageInfo.versionName + StringDecoder.decode("") + packageInfo.versionCode;
                memoryStore.putValue(StringDecoder.decode(""), versionValue);
            } catch (Throwable ex2) {
                // ignore
            }
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(StringDecoder.decode(""), 0);
                String versionValue = packageInfo.versionName + StringDecoder.decode("") + packageInfo.versionCode;
                memoryStore.putValue(StringDecoder.decode(""), versionValue);
            } catch (Throwable ex2) {
                // ignore
            }
        } catch (Throwable ex) {
            // ignore
        }
    }

    /**
     * Stores the config timestamp, the CrashHandler start time and uptime, a debug-dependent
     * decoded flag, and AccountManager2's time, then an elapsed value derived from them.
     */
    public final void addTimingInfo(HeraStore heraStore) {
        try {
            HeraStore.MemoryStore memoryStore = heraStore.getMemoryStore();
            String timestamp = config.getTimestamp();
            memoryStore.putValue(StringDecoder.decode(""), timestamp);
            memoryStore.putValue(StringDecoder.decode(""), String.valueOf(CrashHandler.startTimeSec));
            memoryStore.putValue(StringDecoder.decode(""), String.valueOf(CrashHandler.startUptimeSec));
            memoryStore.putValue(StringDecoder.decode(""), String.valueOf(StringDecoder.decode(CrashHandler.instance != null && CrashHandler.instance.config.isDebug() ? "" : "")));
            // Integer division turns milliseconds into whole seconds, e.g. 12345678 becomes 12345.
            memoryStore.putValue(StringDecoder.decode(""), String.valueOf(AccountManager2.getTimeMillis(context) / 1000));
            // -2 remains only when the timestamp does not parse (null or non-numeric text throws
            // NumberFormatException). -1 marks a value where either side is 1 or less. Otherwise
            // it is the difference, e.g. 5000 and startTimeSec 4200 give 800.
            long deviceTime = -2;
            try {
                long timeLong = Long.parseLong(timestamp);
                if (timeLong > 1 && CrashHandler.startTimeSec > 1) {
                    deviceTime = timeLong - CrashHandler.startTimeSec;
                } else {
                    deviceTime = -1;
                }
            } catch (NumberFormatException ignoreFormatException) {
                // ignore
            }
            memoryStore.putValue(StringDecoder.decode(""), String.valueOf(deviceTime));
        } catch (Throwable ignored) {
            // ignore
        }
    }

    @Override
    public void collect(HeraStore store, Thread t, Throwable e) {

        HeraStore.MemoryStore memoryStore = store.getMemoryStore();
        // Holds only the logged summary (state, channel, user, version code, signature digest),
        // not the stored values; 400 is its starting capacity.
        StringBuilder builder = new StringBuilder(400);
        String packageName = context.getPackageName();
        memoryStore.putValue(StringDecoder.decode(""), packageName);
        memoryStore.putValue(StringDecoder.decode(""), HeraCrashConfig.getAppName(config));
        memoryStore.putValue(StringDecoder.decode(""), context.getApplicationInfo().dataDir);
        memoryStore.putValue(StringDecoder.decode(""), TimeZone.getDefault().getDisplayName());
        memoryStore.putValue(StringDecoder.decode(""), CrashUtils.getCurrentState());
        memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
        memoryStore.putValue(StringDecoder.decode(""), AccountManager2.getSetting(context, StringDecoder.decode("")) + StringDecoder.decode("") + AccountManager2.getSettingOrDefault(context, StringDecoder.decode(""), -1));

        memoryStore.putValue(StringDecoder.decode(""), CrashUtils.getCurrentState());
        builder.append(StringDecoder.decode("") + CrashUtils.getCurrentState());

        String time = String.valueOf(AccountManager2.getRunningTime(context));
        memoryStore.putValue(StringDecoder.decode(""), time);

        try {
            String installationId = DeviceIdUtils.getDeviceId();
            memoryStore.putValue(StringDecoder.decode(""), installationId);
        } catch (Throwable ignored) {
            // ignore
        }

        // Prints e's trace, then walks getCause until null, printing each cause's own trace after
        // it.
        try {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            // append the whole cause chain
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }

            String crash = stringWriter.toString();
            printWriter.close();
            memoryStore.putValue(STACK_TRACE_KEY, crash);
        } catch (Throwable traceError) {
            StringWriter errorWriter = new StringWriter();
            PrintWriter errorPrintWriter = new PrintWriter(errorWriter);
            traceError.printStackTrace(errorPrintWriter);
            memoryStore.putValue(STACK_TRACE_KEY, StringDecoder.decode("") + errorWriter.toString());
            errorPrintWriter.close();
        }

        String runningProcess = String.valueOf(CrashUtils.getRunningProcess(context));
        memoryStore.putValue(StringDecoder.decode(""), runningProcess);

        // 渠道ID
        String channelId = HeraCrashConfig.getChannelId(config);
        // The channel id is stored only when non-empty, but the summary below appends it
        // regardless, where string concatenation turns null into the text null.
        if (!TextUtils.isEmpty(channelId)) {
            memoryStore.putValue(StringDecoder.decode(""), channelId);
        }

        // UserID
        memoryStore.putValue(StringDecoder.decode(""), config.getUserId());

        builder.append(StringDecoder.decode("") + channelId);
        builder.append(StringDecoder.decode("") + config.getUserId());

        try {
            PackageManager packageManager = context.getPackageManager();
            // GET_SIGNATURES fills packageInfo.signatures for the digest and issuer steps; any
            // exception in this block skips the remaining package fields, while the helper calls
            // below still run.
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            String installerPackageName = packageManager.getInstallerPackageName(packageName);
            memoryStore.putValue(StringDecoder.decode(""), installerPackageName);

            if (null != packageInfo) {
                memoryStore.putValue(StringDecoder.decode(""), String.valueOf(packageInfo.versionCode));
                builder.append(StringDecoder.decode("") + packageInfo.versionCode);

                // FLAG_SYSTEM is bit 0, so the masked value is 1 or 0 and the comparison yields
                // whether the app is a system app.
                boolean isSystem = (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
                memoryStore.putValue(StringDecoder.decode(""), String.valueOf(isSystem));

                try {
                    // Digest and issuer steps have separate try blocks, so a failure in one still
                    // lets the other and the CRC step run.
                    String signatureDigest = CrashUtils.digest(CrashUtils.encodeSignatures(packageInfo.signatures));
                    memoryStore.putValue(StringDecoder.decode(""), signatureDigest);
                    builder.append(StringDecoder.decode("") + signatureDigest);
                } catch (Throwable ignored) {
                    // ignore
                }

                // SIGNATURE
                try {
                    // String.valueOf turns a null result from getSignatureIssuers into the text
                    // null, which is then URL-encoded with the decoded charset name rather than
                    // skipped.
                    memoryStore.putValue(StringDecoder.decode(""), URLEncoder.encode(String.valueOf(getSignatureIssuers(packageInfo.signatures)), StringDecoder.decode("")));
                } catch (Throwable ignored) {

                }

                // APK CRC
                if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
                    // An empty or missing source path stores a decoded placeholder instead of a
                    // CRC.
                    memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
                } else {
                    File appFile = new File(packageInfo.applicationInfo.publicSourceDir);
                    // The CRC is computed only for a readable regular file; otherwise a
                    // placeholder is stored so the entry is still written.
                    if (appFile.isFile() && appFile.canRead()) {
                        long crc = CrashUtils.getCrc(appFile);
                        memoryStore.putValue(StringDecoder.decode(""), String.valueOf(crc));
                    } else {
                        memoryStore.putValue(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                }

            }

        } catch (Throwable ignore) {
            // ignore
        }

        // 设备信息
        addDeviceInfo(store);

        // 版本信息
        addPackageVersion(store.getMemoryStore());

        // 时间相关信息
        addTimingInfo(store);

        // Logs the accumulated summary at error level under a decoded tag.
        Log.e(StringDecoder.decode(""), builder.toString());
    }

    /**
     * Stores the SDK level, model, manufacturer and primary CPU ABI from Build; String.valueOf
     * turns a null manufacturer into the text null, while model and ABI are stored as they are.
     */
    public final void addDeviceInfo(HeraStore heraStore) {
        try {
            HeraStore.MemoryStore memoryStore = heraStore.getMemoryStore();
            String androidVersion = String.valueOf(Build.VERSION.SDK_INT);
            memoryStore.putValue(StringDecoder.decode(""), androidVersion);

            String model = android.os.Build.MODEL;
            memoryStore.putValue(StringDecoder.decode(""), model);

            String manufacturer = String.valueOf(android.os.Build.MANUFACTURER);
            memoryStore.putValue(StringDecoder.decode(""), manufacturer);

            String cpuABI = Build.CPU_ABI;
            memoryStore.putValue(StringDecoder.decode(""), cpuABI);
        } catch (Throwable ignore) {
            // ignore
        }
    }
}
