/*
 * Reads an Android system property through reflection on SystemProperties.get, falling back to
 * defValue if the lookup or the call throws.
 */
package app.crypto;

public class SystemPropertyReader {
	public static String get(String why, String defValue) {
        try {
            Class<?> SystemProperties = Class.forName("android.os.SystemProperties");
            return (String) SystemProperties.getMethod("get", new Class<?>[] { String.class, String.class }).invoke(SystemProperties,
                    new Object[] { why, defValue });
        } catch (Exception e) {}
        
        return defValue;
    }
}
