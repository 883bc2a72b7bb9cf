/*
 * Helpers for Bundle-based event parameters: one method hands every entry of a source Bundle to
 * EventFilter.convert, and the rest are type checks that sort a parameter value into boolean,
 * integral, floating-point, string or list.
 */
package app.core.util.cache;

import android.os.Bundle;

import java.util.ArrayList;

import app.analytics.params.keys.StringDecoder;
import stats.filter.EventFilter;

public class BundleUtils
{
    static {
        // decoded values are discarded
        StringDecoder.decode("Klk=");
        // Each call runs only for its side effects inside StringDecoder, once, when the class is
        // first initialised.
        StringDecoder.decode("KlE=");
        StringDecoder.decode("Klc=");
        StringDecoder.decode("KkY=");
        StringDecoder.decode("KkYj");
    }
    
    /**
     * The target and the whole source Bundle go with each key and value, so EventFilter.convert
     * decides per entry what lands in the target.
     */
    public static void convertAll(final Bundle target, final Bundle source) {
        for (final String k : source.keySet()) {
            EventFilter.convert(k, source.get(k), target, source);
        }
    }
    
    public static boolean isBoolean(Object value) {
        return value instanceof Boolean;
    }
    
    /**
     * Only Integer and Long count, so a Short or Byte value returns false here.
     */
    public static boolean isIntegral(Object value) {
        return value instanceof Integer || value instanceof Long;
    }
    
    /**
     * Only Double and Float count, and BigDecimal is not accepted.
     */
    public static boolean isFloating(Object value) {
        return value instanceof Double || value instanceof Float;
    }
    
    public static boolean isString(Object value) {
        return value instanceof String;
    }
    
    public static boolean isArrayList(Object value) {
        return value instanceof ArrayList;
    }
    
    public static void ignore(final int level, final String message) {
    
    }
}
