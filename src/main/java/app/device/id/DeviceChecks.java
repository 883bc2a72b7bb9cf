/*
 * Three independent boolean checks of device state, each answered from a system source: a numeric
 * system setting, whether a package is installed, and whether accounts of one type exist. The
 * setting and account checks swallow exceptions, and isTargetInstalled hands its whole answer to
 * PackageInfoUtils with the shared SETTING_NAME constant.
 */
package app.device.id;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import app.analytics.params.keys.StringDecoder;

public class DeviceChecks {

    public static final String SETTING_NAME = StringDecoder.decode("");

    /**
     * 读取系统设置项，值为1时返回true
     */
    public static boolean isSettingEnabled(Context context) {
        // -1 stays the result if the lookup throws, including when the setting is absent, so any
        // failure yields false.
        int result = -1;
        try {
            // On API 17 through 20 the value comes from Settings.Global; on every other level,
            // older or newer, it comes from Settings.Secure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                result = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
            } else {
                result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""));
            }
        } catch (Exception e) {
        }
        return result == 1;
    }

    /**
     * 目标包名
     */
    public static boolean isTargetInstalled(Context context) {
        return PackageInfoUtils.isPackageInstalled(context, SETTING_NAME);
    }

    /**
     * 系统账户
     */
    public static boolean hasUsableAccount(Context context) {
        if (context != null) {
            ApplicationInfo ai = context.getApplicationInfo();
            if (ai != null) {
                // Accounts are only queried for apps targeting below API 23; for newer targets the
                // method skips the query and returns true.
                if (ai.targetSdkVersion < Build.VERSION_CODES.M) {
                    try {
                        AccountManager accountManager = AccountManager.get(context);
                        Account[] accounts = accountManager.getAccountsByType(StringDecoder.decode(""));
                        if (accounts == null) {
                            return false;
                        }
                        return (accounts.length > 0);
                    } catch (Exception e) {
                    }
                }
                // Also reached when getAccountsByType throws, so an exception on an older target
                // still returns true.
                return true;
            }
        }
        return false;
    }
}
