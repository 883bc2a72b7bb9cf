/*
 * Resolves two GEMINI SIM slot IDs from internal telephony constants and uses them to read both
 * device IDs from TelephonyManagerEx through reflection. The slot IDs are fixed in the
 * constructor. getDeviceIds builds a TelephonyManagerEx for the stored context and passes it to
 * invokeDeviceIds, which calls the single-int getDeviceId once for each slot ID. Failures produce
 * -1 or null rather than an exception.
 */
package telephony;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public final class MtkSimHelper {

    public final Context context;

    public final int sim1Id;

    public final int sim2Id;

    public MtkSimHelper(Context context) {
        this.context = context;
        String className = "com.android.internal.telephony.Phone";
        int sim1Id = getGeminiSimId(className, "GEMINI_SIM_1");
        // sim2Id stays -1 unless some class supplies GEMINI_SIM_1, and in that case the second
        // constant is read from the same class.
        int sim2Id = -1;
        // Falls back to PhoneConstants when Phone has no GEMINI constants
        if (sim1Id < 0) {
            className = "com.android.internal.telephony.PhoneConstants";
            sim1Id = getGeminiSimId(className, "GEMINI_SIM_1");
            if (sim1Id < 0) {
                sim1Id = -1;
            } else {
                sim2Id = getGeminiSimId(className, "GEMINI_SIM_2");
            }
        } else {
            sim2Id = getGeminiSimId(className, "GEMINI_SIM_2");
        }
        this.sim1Id = sim1Id;
        this.sim2Id = sim2Id;
    }

    /**
     * Reads a public static int constant. A missing class or field, or a null value that fails to
     * unbox, gives -1.
     */
    public static int getGeminiSimId(String className, String fieldName) {
        try {
            Field field = Class.forName(className).getField(fieldName);
            field.setAccessible(true);
            return (Integer) field.get(null);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public List<String> invokeDeviceIds(Class<?> clazz, Object target, String methodName) {
        try {
            Method method = clazz.getMethod(methodName, int.class);
            String imei1 = (String) method.invoke(target, sim1Id);
            // sim2Id can be -1 when only the first constant resolved, and the call is still made
            // with that value.
            String imei2 = (String) method.invoke(target, sim2Id);
            return Arrays.asList(imei1, imei2);
        } catch (Exception ignored) {
        }
        return null;
    }

    public boolean hasGeminiSim() {
        // Only the first slot ID decides whether GEMINI support is reported.
        return sim1Id >= 0;
    }

    public List<String> getDeviceIds() {
        try {
            Class<?> clazz = Class.forName("com.mediatek.telephony.TelephonyManagerEx");
            Constructor<?> constructor = clazz.getDeclaredConstructor(Context.class);
            Object instance = constructor.newInstance(context);
            String methodName = "getDeviceId";
            return invokeDeviceIds(clazz, instance, methodName);
        } catch (Exception ignored) {
        }
        return null;
    }
}
