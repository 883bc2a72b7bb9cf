/*
 * Gathers device details: a Wi-Fi MAC address read once when the shared instance is built, fixed
 * IMEI and IMSI strings, the network type and the locale. getInstance builds the instance from the
 * first context it gets and returns that same object afterwards, while the static helpers query
 * their context on each call.
 */
package app.net.util;

import android.content.Context;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.sdk.m.u.g;

import app.net.device.NetworkHelper;

public class AccountManager2 {
    public static AccountManager2 instance;
    public String macAddress;

    /**
     * An empty or failed lookup falls back to the all-zero address, and errors that are not
     * Exceptions are rethrown only after that fallback is set.
     */
    public AccountManager2(Context context) {
        try {
            try {
                this.macAddress = NetworkHelper.getWifiInfo(null, context).getMacAddress();
                if (TextUtils.isEmpty(this.macAddress)) {
                    this.macAddress = "00:00:00:00:00:00";
                }
            } catch (Exception e) {
                AppInfo.logError(e);
                if (TextUtils.isEmpty(this.macAddress)) {
                    this.macAddress = "00:00:00:00:00:00";
                }
            }
        } catch (Throwable th) {
            if (TextUtils.isEmpty(this.macAddress)) {
                this.macAddress = "00:00:00:00:00:00";
            }
            throw th;
        }
    }

    public static AccountManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager2(context);
        }
        return instance;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public String getImei() {
        return "000000000000000";
    }

    public String getImsi() {
        return "000000000000000";
    }

    public static g getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = NetworkHelper.getNetworkInfo(null, context);
            // Connectivity type 0 is mobile and is mapped from its subtype by g.a, and type 1 is
            // Wi-Fi. Null info, any other type and any exception give NONE.
            return (networkInfo == null || networkInfo.getType() != 0) ? (networkInfo == null || networkInfo.getType() != 1) ? g.NONE : g.WIFI : g.a(networkInfo.getSubtype());
        } catch (Exception e) {
            return g.NONE;
        }
    }

    public static String getLocale(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getResources().getConfiguration().locale.toString();
        } catch (Throwable th) {
            return "";
        }
    }
}
