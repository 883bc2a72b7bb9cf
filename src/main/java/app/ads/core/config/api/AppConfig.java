/*
 * Read-only app configuration exposing identity, version, channel, endpoint parts and credentials,
 * plus an extras map and an ad toggle.
 */
package app.ads.core.config.api;

import java.util.Map;

public interface AppConfig {
    String getAdKey();

    String getAppId();

    String getAppName();

    String getBrand();

    String getChannel();

    String getDomain();

    Map<String, String> getExtras();

    String getHost();

    int getMinVersion();

    String getPackageName();

    String getPath();

    String getPid();

    String getPrivacyAgreement();

    String getRegion();

    String getSign();

    String getToken();

    String getUrl();

    String getUserId();

    int getVersionCode();

    String getVersionName();

    /**
     * Whether ads are enabled for this configuration.
     */
    boolean showAd();
}
