package app.pkginfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.device.id.PackageInfoUtils;
import app.download.cache.PageInfo;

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
    public String versionName;
    public String title;
    public String url;
    public String downloadUrl;
    public String md5;
    public String label;
    public long size;
    public String extra;
    /** The prompt's text. */
    public String message;
    public boolean shown;
    public String patchUrl;
    public String patchMd5;
    public int patchVersion;
    public long patchSize;
    public String hash;
    public int type;
    public String arch;
    public String fileName;
    public String signature;
    /** -1: nothing to prompt for. */
    public int status;
    /** True when the entry offers this app's own update (a promoted app otherwise). */
    public boolean local;

    public AppInfo() {
    }

    /** The stored entry of an installed package. */
    public AppInfo(PageInfo page, PackageInfo info) {
        this.packageName = page.packageName;
        this.versionCode = page.version;
        this.versionName = page.versionName;
        this.title = page.title;
        this.url = page.url;
        this.downloadUrl = page.downloadUrl;
        this.md5 = page.md5;
        this.label = page.label;
        this.key = page.key;
        this.size = page.size;
        this.extra = page.extra;
        this.message = page.extra;
        this.arch = page.arch;
        this.type = page.port;
        this.enabled = page.version > 0;
        this.status = info != null && info.versionCode >= page.version ? -1 : 0;
    }

    /** The offer opens the store (a market: or Play Store link). */
    public boolean isGooglePlay() {
        return key != null && (key.startsWith("market:") || key.contains("play.google.com"));
    }

    /** The offer opens a web page. */
    public boolean isWebView() {
        return !isGooglePlay() && key != null && (key.startsWith("http://") || key.startsWith("https://"));
    }

    /** The offer opens an app's own link (any other scheme). */
    public boolean isDeeplink() {
        return !isGooglePlay() && !isWebView() && key != null && key.contains("://");
    }

    /** The APK comes from the update server. */
    public boolean isKnownSource() {
        return !TextUtils.isEmpty(downloadUrl);
    }

    /** The APK is kept in the app (a file name instead of a download). */
    public boolean isPreload() {
        return !TextUtils.isEmpty(fileName);
    }

    /** The version of the package installed now, -1 when it isn't. */
    public int getStatus(Context context) {
        return PackageInfoUtils.getVersionCode(context, packageName);
    }

    /** The prompt for this entry has been built. */
    public void markShown() {
        shown = true;
    }

    public boolean isLocal() {
        return local;
    }

    /** A labelled entry is a rating prompt, shown only to eligible devices. */
    public boolean needsRating() {
        return !TextUtils.isEmpty(label);
    }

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
