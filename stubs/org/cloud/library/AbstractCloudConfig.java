/*
 * Stand-in for the maker's remote-config SDK (org.cloud.library, not served): the app's description of its config
 * service, which the app subclasses and hands to app.cloud.manager.CloudManager.setConfig. Only the members the
 * project calls: the product key (primary, else default) and the auth mode.
 */
package org.cloud.library;

public abstract class AbstractCloudConfig {

    public enum AuthMode {
        NONE_MODE,
        HALF_MODE,
        FULL_MODE
    }

    /** The product key the app names for the config server; null or empty when it names none. */
    public String getPrimaryValue() {
        return null;
    }

    /** The product key used when no primary key is set nor stored. */
    public String getDefaultValue() {
        return null;
    }

    public AuthMode getAuthMode() {
        return AuthMode.NONE_MODE;
    }

    /** How often the config is fetched at most (milliseconds). */
    public long getUpdateInterval() {
        return 10 * 60 * 1000L;
    }
}
