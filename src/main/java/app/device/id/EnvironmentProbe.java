package app.device.id;

import android.os.Debug;

import java.io.File;

/** Checks of the device environment: a su binary on the usual paths, an attached debugger. */
public final class EnvironmentProbe {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su"};

    private EnvironmentProbe() {
    }

    public static boolean hasRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasDebugger() {
        return Debug.isDebuggerConnected();
    }
}
