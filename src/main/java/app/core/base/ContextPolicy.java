package app.core.base;

import android.content.Context;
import android.os.StrictMode;

/**
 * Lets the installer intent carry a file:// uri of the downloaded APK (the VM policy would refuse it from Android N on).
 */
public class ContextPolicy {

    public static void init(Context context) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
    }
}
