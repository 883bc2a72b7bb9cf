package app.device.id;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device's system offers the anonymous device id route (Android 10 and later, where apps can no
 * longer read hardware ids).
 */
public final class SdkCompat {
    private SdkCompat() {
    }

    public static boolean isSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
