/*
 * Keeps a one-day flag in KvStore, gated on FeatureSwitch and on the uid from AppInfo containing a
 * decoded marker. markCached records the current time in milliseconds, and isCacheValid reports
 * true while that time is no more than a day old. Both methods make identical decode calls for the
 * marker and the key, and nothing is read or written while the switch is off.
 */
package app.config;

import sdk.platform.info.AppInfo;

import app.net.common.feature.toggle.impl.FeatureSwitch;

import app.storage3.KvStore;

import app.analytics.params.keys.StringDecoder;

public final class CacheManager {

    public final boolean isCacheValid() {
        if (!FeatureSwitch.isEnabled()) {
            return false;
        }
        String cacheKey = AppInfo.getUid();
        if (cacheKey.contains(StringDecoder.decode(""))) {
            // With nothing stored, the default 0 makes the elapsed time far larger than a day, so
            // the result is false until markCached has run.
            long userCacheTime = KvStore.INSTANCE.getLong(StringDecoder.decode(""), 0L);
            // a stored timestamp counts for one day
            if (System.currentTimeMillis() - userCacheTime <= 86400000L) {
                // For example, stored 1000 and now 86401000 gives exactly 86400000, which still
                // passes; a stored time later than now gives a negative difference, which passes
                // too.
                return true;
            }
        }
        return false;
    }

    public final void markCached() {
        if (FeatureSwitch.isEnabled()) {
            String cacheKey = AppInfo.getUid();
            if (cacheKey.contains(StringDecoder.decode(""))) {
                KvStore.INSTANCE.putLong(StringDecoder.decode(""), System.currentTimeMillis());
            }
        }
    }

    public static final CacheManager INSTANCE = new CacheManager();
}
