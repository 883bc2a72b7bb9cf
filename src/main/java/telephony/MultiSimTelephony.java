/*
 * Gets per-slot instances of a multi-SIM manager through its static getDefault(int) method, then
 * reads one device ID from each instance. The constructor fills up to two entries in devices and
 * stops early when the factory reports an index out of range. It keeps the class only if that pass
 * ends without any other error, and isAvailable and getDeviceIds both rely on that class.
 */
package telephony;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MultiSimTelephony {

    public final Class<?> managerClass;

    public final Object[] devices = new Object[2];

    public MultiSimTelephony() {
        Class<?> clazz = null;
        try {
            Class<?> found = Class.forName("android.telephony.MultiSimTelephonyManager");
            Method method = found.getMethod("getDefault", int.class);
            method.setAccessible(true);
            for (int i = 0; i < devices.length; i++) {
                try {
                    // An out-of-range index can arrive directly or as the cause of the invocation
                    // exception, and either one ends the loop. Any other cause is rethrown into
                    // the outer catch, which leaves managerClass null.
                    devices[i] = method.invoke(null, i);
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    break;
                } catch (InvocationTargetException e) {
                    if (!(e.getCause() instanceof ArrayIndexOutOfBoundsException)) {
                        throw e;
                    }
                    break;
                }
            }
            // Only kept once the per-slot managers were looked up
            clazz = found;
        } catch (Exception ignored) {
        }
        managerClass = clazz;
    }

    public boolean isAvailable() {
        return managerClass != null && (devices[0] != null || devices[1] != null);
    }

    public List<String> getDeviceIds() {
        if (managerClass != null) {
            try {
                Method method = managerClass.getMethod("getDeviceId");
                List<String> deviceIds = new ArrayList<>();
                // Empty entries are skipped, so one filled entry gives a one-element list and none
                // gives an empty list. Any reflective failure gives null.
                for (final Object device : devices) {
                    if (device != null) {
                        deviceIds.add((String) method.invoke(device));
                    }
                }
                return deviceIds;
            } catch (Exception ignored) {
            }
            return null;
        } else {
            return null;
        }
    }
}
