package app.log.upload.openid.core;

/**
 * Whether OaidHelper.init has run, and whether the OpenID service answered as supported then.
 */
public final class SdkState {
    public static volatile boolean initialized;
    public static volatile boolean supported;
}
