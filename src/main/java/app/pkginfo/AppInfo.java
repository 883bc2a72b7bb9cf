package app.pkginfo;

import android.text.TextUtils;

/**
 * The update/promoted-app info of one package (the same model is imported as app.resources.pkginfo.AppInfo,
 * core.base.model.AppInfo and app.core.model.AppInfo): what to prompt for and where it may be opened.
 */
public class AppInfo {
    public String packageName;
    public String id;
    public String key;
    public int versionCode;
    public boolean enabled;
    public boolean reminder;
    public boolean browser;
    public boolean market;
    public String marketUrl;

    public boolean isValid() {
        return !TextUtils.isEmpty(packageName);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReminder() {
        return reminder;
    }

    public boolean hasBrowser() {
        return browser;
    }

    public boolean hasMarket() {
        return market;
    }

    public String getMarketUrl() {
        return TextUtils.isEmpty(marketUrl) ? "market://details?id=" + packageName : marketUrl;
    }

    /** The uri the store launcher opens. */
    public String getResolvedName() {
        return getMarketUrl();
    }
}
