package app.common.net.util;

import java.lang.reflect.Method;

/**
 * Calls a declared method by reflection: the method is looked up on the named class (the target's own class when no
 * name is given) through Class.getDeclaredMethod called reflectively, as AbstractConverter does for a TelephonyManager
 * member its target SDK no longer lets it look up directly.
 */
public final class DownloadListener2 {
    private DownloadListener2() {
    }

    /** The method's result, or null when the class or method is not found or the call throws. */
    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] parameterTypes,
                                      Object... args) {
        try {
            Class<?> cls = className == null || className.isEmpty() ? target.getClass() : Class.forName(className);
            Method lookup = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Method method = (Method) lookup.invoke(cls, methodName, parameterTypes);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
