package app.device.id.util;

import android.content.Context;

/**
 * Loads an SDK's native library before the SDK is started; false where it can't be loaded.
 */
public final class SdkHelper {

    public static boolean prepare(Context context, String library) {
        try {
            System.loadLibrary(library);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
