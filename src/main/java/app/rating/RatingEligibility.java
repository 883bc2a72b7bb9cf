/*
 * Decides whether a rating prompt may appear. isEligible needs an enabled AppInfo plus two
 * DeviceChecks results. isNotFromPlayStore is true when the installer is not the Play Store and
 * AccountInfoCreator reports multiple packages.
 */
package app.rating;

import android.content.Context;

import app.device.id.DeviceChecks;
import common.device.info.util.AccountInfoCreator;
import app.pkginfo.AppInfo;

public class RatingEligibility {

    public static boolean isNotFromPlayStore(Context context) {

        boolean overOnePkg = AccountInfoCreator.hasMultiplePackages(context);

        // A null installer name makes equals return false, so it counts as not from the store.
        return !"com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()))
                && overOnePkg;
    }


    // 需符合3个条件
    public static boolean isEligible(Context context, AppInfo configsForPkg) {

        // A null config only makes canShow false; both device checks below still run.
        boolean canShow = configsForPkg != null && configsForPkg.isEnabled();

        boolean flag1 = DeviceChecks.hasUsableAccount(context);
        boolean flag2 = DeviceChecks.isTargetInstalled(context);

        if (canShow && flag1 && flag2) {
            return true;
        }

        return false;
    }
}
