package org.zalronor.crash;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

import app.cache.CrashHandler;
import app.crash.collector.ConfigCollector;
import app.crash.collector.HeraInfoCollector;
import app.crash.collector.MemoryInfoCollector;
import app.crash.collector.StorageInfoCollector;
import app.crash.config2.AppConfig;
import app.crash.reporter.ReportFilter;
import app.crash.reporter.ReporterFactory;
import app.common.net.AppInfo;
import com.weldeza.bridge.paster.PasteManager;
import com.dalreto.core.impl.DeviceIdUtils;

/**
 * The crash handler's configuration taken from the running app (package, version, channel, user), with the standard
 * collectors; a subclass gives its content (CrashReporter.initDebug passes an address built from its suffix).
 */
public abstract class HeraCrashConfig implements AppConfig {
    private List<BaseCollector> collectors;
    private final ReportFilter reportFilter = ReporterFactory.create();

    public abstract String getContent();

    public static long getStartTime(AppConfig config) {
        return CrashHandler.startTimeSec;
    }

    public static long getStartUptime(AppConfig config) {
        return CrashHandler.startUptimeSec;
    }

    public static String getAppName(HeraInfoCollector.Config config) {
        return config.getAppName();
    }

    public static String getChannelId(HeraInfoCollector.Config config) {
        return config.getChannelId();
    }

    private PackageInfo packageInfo() {
        try {
            Context context = getApplication();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return new PackageInfo();
        }
    }

    @Override
    public Application getApplication() {
        return (Application) AppInfo.getContext();
    }

    @Override
    public String getProcessName() {
        return Application.getProcessName();
    }

    @Override
    public String getAppPackageName() {
        return getApplication().getPackageName();
    }

    @Override
    public int getVersionCode() {
        return packageInfo().versionCode;
    }

    @Override
    public String getBuildId() {
        return getVersionName() + '-' + getVersionCode();
    }

    @Override
    public String getVersionName() {
        return packageInfo().versionName;
    }

    @Override
    public String getChannel() {
        return PasteManager.paste == null ? "" : PasteManager.paste.getChannel();
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }

    @Override
    public String getUserId() {
        return DeviceIdUtils.getDeviceId();
    }

    @Override
    public String getAppName() {
        return String.valueOf(getApplication().getApplicationInfo().loadLabel(getApplication().getPackageManager()));
    }

    @Override
    public String getTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public synchronized List<BaseCollector> getCollectors() {
        if (collectors == null) {
            Context context = getApplication();
            collectors = new ArrayList<>();
            collectors.add(new ConfigCollector(context));
            collectors.add(new MemoryInfoCollector());
            collectors.add(new StorageInfoCollector());
            collectors.add(new HeraInfoCollector(context, this));
        }
        return collectors;
    }

    @Override
    public String getCollectorList() {
        StringBuilder sb = new StringBuilder();
        for (BaseCollector collector : getCollectors()) {
            if (sb.length() > 0) sb.append(',');
            sb.append(collector.getClass().getSimpleName());
        }
        return sb.toString();
    }

    @Override
    public String getPid() {
        return String.valueOf(android.os.Process.myPid());
    }

    @Override
    public String getFilterKey() {
        return getProcessName();
    }

    @Override
    public boolean isWrapEnabled() {
        return false;
    }

    @Override
    public ReportFilter getWrapMode() {
        return reportFilter;
    }

    @Override
    public boolean isActivityEnabled() {
        return false;
    }

    @Override
    public boolean isAutoReport() {
        return true;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @Override
    public ReportFilter getReportFilter() {
        return reportFilter;
    }
}
