package app.common.device;

import account.sdk.core.client.AccountManagerFactory;

/**
 * The key the account requests' parameters are signed with: the secret the app gave the account SDK.
 */
public final class SignKeys {
    private SignKeys() {
    }

    public static String getSecretKey() {
        AccountManagerFactory manager = AccountManagerFactory.getInstance();
        String key = manager == null ? null : manager.getSignKey();
        return key == null ? "" : key;
    }
}
