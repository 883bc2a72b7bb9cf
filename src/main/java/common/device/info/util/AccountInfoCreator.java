package common.device.info.util;

import android.content.Context;

/**
 * Whether the device holds other apps besides this one (the rating check on side-loaded installs needs it).
 */
public class AccountInfoCreator {

    public static boolean hasMultiplePackages(Context context) {
        return context.getPackageManager().getInstalledPackages(0).size() > 1;
    }
}
