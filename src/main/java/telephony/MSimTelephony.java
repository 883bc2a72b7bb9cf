/*
 * Reads the multi-SIM flag and two device IDs through reflection from the phone_msim system
 * service. The constructor caches the service, its class and a three-state flag that getDeviceIds
 * checks later.
 */
package telephony;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MSimTelephony {

    public final Object telephonyManager;

    public final Class<?> msimClass;

    public final int simState;

    public MSimTelephony(Context context) {
        telephonyManager = context.getSystemService("phone_msim");
        if (telephonyManager != null) {
            Class<?> clazz = null;
            try {
                clazz = Class.forName("android.telephony.MSimTelephonyManager");
            } catch (ClassNotFoundException ignored) {
            }
            msimClass = clazz;
            // The flag is 1 when enabled, 0 when disabled and -1 when unknown. It is also -1 when
            // the class lookup failed, because the null clazz makes getMethod throw, and that
            // exception is caught.
            int state = -1;
            try {
                Method method = clazz.getMethod("isMultiSimEnabled");
                state = (Boolean) method.invoke(telephonyManager) ? 1 : 0;
            } catch (Exception ignored) {
            }
            simState = state;
        } else {
            msimClass = null;
            simState = -1;
        }
    }

    public boolean isAvailable() {
        return msimClass != null;
    }

    public List<String> getDeviceIds() {
        // A value of -1 still goes ahead, so only an explicit 0 skips the lookup. Slots 0 and 1
        // are always queried, and any reflective failure gives null.
        if (msimClass != null && simState != 0) {
            try {
                Method m2 = msimClass.getMethod("getDeviceId", int.class);
                String imei0 = (String) m2.invoke(telephonyManager, 0);
                String imei1 = (String) m2.invoke(telephonyManager, 1);
                return Arrays.asList(imei0, imei1);
            } catch (Exception ignored) {
            }
            return null;
        } else {
            return null;
        }
    }
}
