/*
 * Static facade over AppRuntime that gives app-wide access to app info, remote config and event
 * dispatch. Calling initialize registers the DefaultAppInfo singleton as the runtime
 * implementation and then fills it. Most getters delegate to that registered implementation, so
 * they depend on initialize having run first. Config and events go through an optional provider or
 * listener fetched from AppRuntime on each call, and fall back to defaults or do nothing when it
 * is absent.
 */
package app.config.legacy;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import app.cache.storage.prefs.DefaultAppInfo;
import app.config.legacy.core.AppRuntime;
import app.config.legacy.core.CallbackEntry;
import lib.sdk.io.utils.IoUtils;
import app.lookup.table.StringTable;

public class AppContext {

    public static boolean isLookupReady() {
        return StringTable.isReady();
    }


    public static void initialize(Application application, int versionCode, String versionName, boolean debuggable,
                                  String channel, int flags, int thirdPartyId) {
        // The implementation is registered before init runs, so getters called afterwards read
        // this same DefaultAppInfo instance.
        AppRuntime.setImpl(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().init(application, versionCode, versionName, debuggable,
                channel, flags, thirdPartyId);
    }

    public static void initialize(Context context) {
        // Lighter variant: only the context is set, and version, channel and flag values stay as
        // the singleton already holds them.
        AppRuntime.setImpl(DefaultAppInfo.getInstance());
        DefaultAppInfo.getInstance().setContext(context);
    }

    public interface ModuleCallback {
        void onCallback(String module);
    }

    public static void sendEvent(String category, int eventId, Bundle args) {
        AppRuntime.EventListener2 listener = AppRuntime.getEventListener();
        // Events are dropped silently when no listener has been registered.
        if (null == listener) {
            return;
        }
        listener.onEvent(category, eventId, args);
    }

    public static boolean isMainThread() {
        // True only on the thread whose looper is the main looper; a thread without a looper gets
        // null from myLooper and so false.
        return Looper.getMainLooper()== Looper.myLooper();
    }

    public static void setRuntimeCallback(AppRuntime.Callback callback) {
        AppRuntime.setCallback(callback);
    }

    public static void setCallback(ModuleCallback callback, String... modules) {
        AppRuntime.ConfigProvider provider = AppRuntime.getConfigProvider();
        // With no config provider the callback is not registered at all and will never fire.
        if (provider != null) {
            provider.setCallback(callback, modules);
        }
    }

    // No callback entry is provided here.
    public static CallbackEntry getModuleCallback() {
        return null;
    }

    public static String getConfig(String key, String defaultValue) {
        AppRuntime.ConfigProvider provider = AppRuntime.getConfigProvider();
        // The default is used only when no provider exists; whatever the provider returns, null
        // included, is passed through unchanged.
        if (provider != null) {
            return provider.getConfig(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Example: the provider has no value for key, so the asset file named by module is parsed as
     * properties; if key is absent there too, defaultValue comes back.
     */
    public static String getConfig(String module, String key, String defaultValue) {
        AppRuntime.ConfigProvider provider = AppRuntime.getConfigProvider();
        // Null is passed as the provider's default so that a missing remote value can be told
        // apart from a real one.
        String remote = provider != null ? provider.getConfig(module, key, null) : null;
        if (remote != null) {
            return remote;
        }
        // Without a remote value, read the value from a properties file in the assets.
        String target = null;
        InputStream is = null;
        try {
            is = getContext().getAssets().open(module);
            Properties p = new Properties();
            p.load(is);
            target = p.getProperty(key, defaultValue);
        } catch (IOException e) {
            // The return inside catch still runs finally, so the stream is closed on a missing
            // file or read error too.
            return defaultValue;
        } finally {
            IoUtils.closeQuietly(is);

        }

        return target;
    }


    public static Context getContext() {
        // This and every getter below return the registered implementation's values unchanged.
        return AppRuntime.getImpl().getContext();
    }

    public static String getAppId() {
        return AppRuntime.getImpl().getAppId();
    }

    public static String getVersionName() {
        return AppRuntime.getImpl().getVersionName();
    }

    public static int getVersionCode() {
        return AppRuntime.getImpl().getVersionCode();
    }

    public static String getApkChannel() {
        return AppRuntime.getImpl().getApkChannel();
    }

    public static long getFreeMemory() {
        return AppRuntime.getImpl().getFreeMemory();
    }

    public static long getTotalMemory() {
        return AppRuntime.getImpl().getTotalMemory();
    }

    public static String getDeviceName() {
        return AppRuntime.getImpl().getDeviceName();
    }

    public static int getTargetSdk() {
        return AppRuntime.getImpl().getTargetSdk();
    }

    public static boolean isInitialized() {
        return AppRuntime.getImpl().isInitialized();
    }

    public static boolean isDebuggable() {
        return AppRuntime.getImpl().isDebuggable();
    }

    public static String getDeviceId() {
        return AppRuntime.getImpl().getDeviceId();
    }

    public static List<String> getPermissions() {
        return AppRuntime.getImpl().getPermissions();
    }

    public static long getStartTime() {
        return AppRuntime.getImpl().getStartTime();
    }

    public static String getAppName() {
        return AppRuntime.getImpl().getAppName();
    }

    public static String getPackageName() {
        return AppRuntime.getImpl().getPackageName();
    }

    public static long getInstallTime() {
        return AppRuntime.getImpl().getInstallTime();
    }

    public static Application getApplication() {
        return AppRuntime.getImpl().getApplication();
    }

    public static boolean isTestBuild() {
        return AppRuntime.getImpl().isTestBuild();
    }

    public static boolean isSupported() {
        return AppRuntime.getImpl().isSupported();
    }

    public static String getChannelId() {
        return AppRuntime.getImpl().getChannelId();
    }

    public static boolean isEnabled() {
        return AppRuntime.getImpl().isEnabled();
    }
}
