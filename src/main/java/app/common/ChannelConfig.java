package app.common;

import app.config.legacy.AppContext;

/**
 * The channel the app was built for; a channel the account server hands back replaces it.
 */
public final class ChannelConfig {
    private ChannelConfig() {
    }

    public static String getDefaultChannelId() {
        return AppContext.getApkChannel();
    }
}
