package app.common.manager.data;

import app.common.manager.BaseAppInfo;

/** Holds the config provider the cloud registry (app.cloud.manager.AppContext) sets at its start. */
public final class ConfigHub {
    private static volatile ConfigProvider provider;

    public abstract static class ConfigProvider {
        public abstract String getString(String key, String defaultValue);

        public abstract String getString(String key, String defaultValue, String encKey);

        public abstract void sendCallback(BaseAppInfo.Callback callback, String... keys);
    }

    public static void setProvider(ConfigProvider configProvider) {
        provider = configProvider;
    }
}
