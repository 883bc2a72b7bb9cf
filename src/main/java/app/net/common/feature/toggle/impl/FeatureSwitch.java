package app.net.common.feature.toggle.impl;

import app.core.util.cache.PermissionChecks;

/**
 * The switch for what keeps or reports the user's data (app.config.CacheManager's user cache): on once the user
 * agreed to the privacy agreement.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return PermissionChecks.isEnabled();
    }
}
