package app.ads.base;

/**
 * Where the ad SDK's local config lies: an asset of this name, read by AdConfigManager when it builds the SDK config
 * (absent, the SDK runs without a local config).
 */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();

    public String getAssetName() {
        return "ad_local_config.json";
    }
}
