/*
 * Reads the number of phone slots once at construction and later uses it to collect one device ID
 * per slot. On API 23 and later the public per-slot calls are used, while earlier releases take
 * the count from the subscription manager and read the IDs through reflection. A count of -1 means
 * the slot count is unknown.
 */
package telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class DualSim {

    public final TelephonyManager telephonyManager;

    public final int phoneCount;

    @TargetApi(22)
    public DualSim(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            // The count stays -1 when the subscription lookup throws an Error.
            int count = -1;
            try {
                count = SubscriptionManager.from(context).getActiveSubscriptionInfoCountMax();
            } catch (Error ignored) {
            }
            phoneCount = count;
        }
    }

    public boolean isMultiSim() {
        return phoneCount > 1;
    }

    public List<String> getDeviceIds() {
        if (phoneCount > 1) {
            List<String> deviceIds = new ArrayList<String>(phoneCount);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (int i = 0; i < phoneCount; i++) {
                    deviceIds.add(telephonyManager.getDeviceId(i));
                }
            } else {
                // If a reflective call fails part way through, the IDs already added are still
                // returned, so the list can be shorter than phoneCount.
                try {
                    // The per-slot overload is hidden before API 23
                    Method method = TelephonyManager.class.getMethod("getDeviceId", int.class);
                    for (int i = 0; i < phoneCount; i++) {
                        deviceIds.add((String) method.invoke(telephonyManager, i));
                    }
                } catch (Exception ignored) {
                }
            }
            return deviceIds;
        } else {
            // Single-slot and unknown (-1) counts give null rather than an empty list.
            return null;
        }
    }
}
