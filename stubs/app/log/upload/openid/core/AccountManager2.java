package app.log.upload.openid.core;

import android.content.Context;

/**
 * Stand-in for the phone's OpenID (MSA) service client that app.oaid2.OaidHelper asks (a device service, not
 * rebuilt): this device has no such service, so it is unsupported and gives no id, as such a phone does.
 */
public final class AccountManager2 {

    public static final class NotifyFallback {
        public static final NotifyFallback impl = new NotifyFallback();

        public boolean isSupported(Context context) {
            return false;
        }

        public String getId(Context context, String type) {
            return null;
        }
    }
}
