package app.storage.kv;

import java.lang.reflect.Method;

import app.analytics.params.keys.StringDecoder;

public class AccountManager2 {

    // Calls a static (String, String) method looked up by reflection; returns the default on any failure.
    public static String callStringMethod(String arg,String defaultValue) {
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method method = clazz.getMethod(StringDecoder.decode(""),String.class,String.class);
            return (String) method.invoke(null,arg,defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }

}
