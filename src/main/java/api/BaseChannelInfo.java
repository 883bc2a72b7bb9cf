package api;

import android.content.Context;

import java.util.List;

import app.config.legacy.AppContext;

/**
 * The channel class an app hands to app.channel.info.StatsStarter: it names the stats server (host, backup host,
 * config name); the app's build facts come from app.config.legacy.AppContext.
 */
public abstract class BaseChannelInfo implements VersionInfo {

    public abstract String getHostValue();

    @Override
    public String getChannel() {
        return AppContext.getApkChannel();
    }

    @Override
    public int getVersionCode() {
        return AppContext.getVersionCode();
    }

    @Override
    public String getVersionName() {
        return AppContext.getVersionName();
    }

    @Override
    public String getAppHash() {
        return null;
    }

    @Override
    public String getInstallerName() {
        Context context = AppContext.getContext();
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public String getChannelValue() {
        return getHostValue();
    }

    @Override
    public boolean isDebug() {
        return AppContext.isDebuggable();
    }

    @Override
    public List<String> getPermissions() {
        return AppContext.getPermissions();
    }

    @Override
    public String getLabel() {
        return AppContext.getAppName();
    }
}
