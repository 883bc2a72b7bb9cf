package app.core.config.api.config;

import java.util.Map;

/**
 * What the app tells its modules about itself: ids, names, versions, keys and server addresses.
 */
public interface AppContext {
    String getApplicationId();

    String getAppId();

    String getAppName();

    int getAppLogo();

    int getVersionCode();

    String getVersionName();

    String getVersionFull();

    String getChannel();

    String getPid();

    String getUserId();

    String getHostName();

    String getPrivacyAgreement();

    String getEquityId();

    String getEquityName();

    String getGroMreId();

    Map<String, String> getAdIds();

    String getWechatId();

    String getWechatPartnerId();

    String getWechatSecret();

    String getPayPrivateKey();

    String getPayPublicKey();
}
