package app.cache.storage.prefs;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.config.legacy.core.AppRuntime;

/**
 * The app's facts for AppRuntime, read from the application and its package; versions, channel and flags as the
 * Application hands them to AppContext.initialize.
 */
public final class DefaultAppInfo implements AppRuntime.Impl {
    private static final DefaultAppInfo INSTANCE = new DefaultAppInfo();

    private Context context;
    private int versionCode;
    private String versionName;
    private boolean debuggable;
    private String channel;
    private int flags;
    private int thirdPartyId;
    private boolean initialized;
    private final long startTime = SystemClock.elapsedRealtime();

    public static DefaultAppInfo getInstance() {
        return INSTANCE;
    }

    public void init(Application application, int versionCode, String versionName, boolean debuggable, String channel,
                     int flags, int thirdPartyId) {
        this.context = application;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.debuggable = debuggable;
        this.channel = channel;
        this.flags = flags;
        this.thirdPartyId = thirdPartyId;
        this.initialized = true;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private PackageInfo packageInfo(int what) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), what);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    private ActivityManager.MemoryInfo memory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getAppId() {
        return String.valueOf(thirdPartyId);
    }

    @Override
    public String getVersionName() {
        return versionName != null ? versionName : packageInfo(0).versionName;
    }

    @Override
    public int getVersionCode() {
        return initialized ? versionCode : packageInfo(0).versionCode;
    }

    @Override
    public String getApkChannel() {
        return channel;
    }

    @Override
    public long getFreeMemory() {
        return memory().availMem;
    }

    @Override
    public long getTotalMemory() {
        return memory().totalMem;
    }

    @Override
    public String getDeviceName() {
        return Build.MODEL;
    }

    @Override
    public int getTargetSdk() {
        return context.getApplicationInfo().targetSdkVersion;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public boolean isDebuggable() {
        return debuggable;
    }

    @Override
    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public List<String> getPermissions() {
        String[] requested = packageInfo(PackageManager.GET_PERMISSIONS).requestedPermissions;
        return requested != null ? Arrays.asList(requested) : Collections.emptyList();
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getPackageName() {
        return context.getPackageName();
    }

    @Override
    public long getInstallTime() {
        return packageInfo(0).firstInstallTime;
    }

    @Override
    public Application getApplication() {
        return (Application) context.getApplicationContext();
    }

    @Override
    public boolean isTestBuild() {
        return debuggable;
    }

    @Override
    public boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @Override
    public String getChannelId() {
        return channel;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 1) != 0;
    }
}
