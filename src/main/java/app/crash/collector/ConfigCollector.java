/*
 * Turns the app's current Configuration into a text dump when a crash is collected.
 * buildValueNames scans Configuration's static final constants into value-to-name tables, each
 * stored under a decoded key. getConfigInfo walks the instance fields of the live configuration.
 * For int fields it calls readField, which uses those tables, or flagsToString for bit-flag
 * fields, to print a constant name instead of a raw int where one is found. collect stores the
 * resulting name=value lines as a file in the crash store's memory store.
 */
package app.crash.collector;

import android.content.Context;
import android.content.res.Configuration;
import android.util.SparseArray;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import app.analytics.params.keys.StringDecoder;
import org.zalronor.crash.BaseCollector;
import org.zalronor.crash.HeraStore;

public class ConfigCollector extends BaseCollector {
    /**
     * Context whose resources supply the configuration at collect time; the constructor sets it,
     * but it is public and can be replaced later.
     */
    public Context appContext;

    public ConfigCollector(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Builds a '+'-joined list of flag names. For each table entry whose name ends with a decoded
     * suffix, the entry's value is ANDed with flags, and the name stored under the overlapping
     * bits is appended. For example, with matching entries 1 and 4 and flags 5, both overlaps are
     * non-zero and the result is the two names joined by '+'. Flags 0 give an empty string.
     */
    public static String flagsToString(SparseArray<String> keys, int flags) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            int k = keys.keyAt(i);
            if (keys.get(k).endsWith(StringDecoder.decode(""))) {
                int set = k & flags;
                // A zero overlap adds nothing, and an overlap on the sign bit alone is negative
                // and is skipped as well.
                if (set > 0) {
                    // The separator goes only between names, so a single match has no leading '+'.
                    if (stringBuilder.length() > 0) {
                        stringBuilder.append('+');
                    }
                    stringBuilder.append(keys.get(set));
                }
            }
        }
        return stringBuilder.toString();
    }

    // Resolves an int field of the configuration to a readable value where one is known
    public static Object readField(Map<String, SparseArray<String>> map, Configuration config, Field field) throws IllegalAccessException {
        Object res;
        String fieldName = field.getName();
        // The first two decoded field names are always printed as raw ints and never looked up in
        // a table.
        if (fieldName.equals(StringDecoder.decode(""))) {
            res = field.getInt(config);
        } else if (fieldName.equals(StringDecoder.decode(""))) {
            res = field.getInt(config);
        } else if (fieldName.equals(StringDecoder.decode(""))) {
            // These two names are rendered as bit flags through flagsToString, each with the table
            // stored under its own decoded key.
            res = flagsToString(map.get(StringDecoder.decode("")), field.getInt(config));
        } else if (fieldName.equals(StringDecoder.decode(""))) {
            res = flagsToString(map.get(StringDecoder.decode("")), field.getInt(config));
        } else {
            // Any other field looks for a table keyed by its upper-cased name plus '_'; a field
            // named abc uses the key ABC_. The constant name is returned only when that table
            // exists and holds the field's current value.
            SparseArray<String> keys = map.get(fieldName.toUpperCase() + "_");
            if (keys != null) {
                res = keys.get(field.getInt(config));
                // The value is not among that table's constants, so the plain number is used
                // instead.
                if (res == null) {
                    res = field.getInt(config);
                }
            } else {
                res = field.getInt(config);
            }
        }
        return res;
    }

    // Groups the static constants of Configuration by name prefix, value -> name
    public static Map<String, SparseArray<String>> buildValueNames() {
        Map<String, SparseArray<String>> map = new HashMap<String, SparseArray<String>>();
        SparseArray<String> kc = new SparseArray<String>();
        SparseArray<String> kt = new SparseArray<String>();
        SparseArray<String> kn = new SparseArray<String>();
        SparseArray<String> tp = new SparseArray<String>();
        SparseArray<String> to = new SparseArray<String>();
        SparseArray<String> nn = new SparseArray<String>();
        SparseArray<String> nh = new SparseArray<String>();
        Class<Configuration> clazz = Configuration.class;
        SparseArray<String> ui = new SparseArray<String>();
        SparseArray<String> ms = new SparseArray<String>();
        // getFields returns public fields only, including inherited ones.
        for (Field f : clazz.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) {
                String name = f.getName();
                try {
                    // getInt throws IllegalArgumentException for a non-int constant; the catches
                    // below drop that field and the scan goes on.
                    if (name.startsWith(StringDecoder.decode(""))) {
                        kc.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        kt.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        kn.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        tp.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        to.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        nn.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        nh.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        ui.put(f.getInt(null), name);
                    } else if (name.startsWith(StringDecoder.decode(""))) {
                        ms.put(f.getInt(null), name);
                    }
                } catch (IllegalArgumentException e) {
                    // ignore
                } catch (IllegalAccessException e) {
                    // ignore
                }
            }
        }
        // All nine tables are stored even when empty.
        map.put(StringDecoder.decode(""), kc);
        map.put(StringDecoder.decode(""), kt);
        map.put(StringDecoder.decode(""), kn);
        map.put(StringDecoder.decode(""), tp);
        map.put(StringDecoder.decode(""), to);
        map.put(StringDecoder.decode(""), nn);
        map.put(StringDecoder.decode(""), nh);
        map.put(StringDecoder.decode(""), ui);
        map.put(StringDecoder.decode(""), ms);
        return map;
    }

    /**
     * Returns the dump as name=value lines, one per field. It returns null when no field produced
     * output or when a RuntimeException escapes, for example from getResources. The tables are
     * rebuilt on every call.
     */
    public final String getConfigInfo(Context context) {
        String info = null;
        try {
            Configuration config = context.getResources().getConfiguration();
            StringBuffer sb = new StringBuffer();
            Map<String, SparseArray<String>> map = buildValueNames();
            // Reads the fields of the object's runtime class, so public fields of a subclass are
            // dumped too.
            for (Field f : config.getClass().getFields()) {
                try {
                    // Static constants are skipped, so only per-instance settings appear.
                    if (!Modifier.isStatic(f.getModifiers())) {
                        String name = f.getName();
                        // Primitive int fields go through readField; every other type is printed
                        // by string conversion and left out when its value is null.
                        if (f.getType().equals(int.class)) {
                            sb.append(name);
                            sb.append('=');
                            sb.append(readField(map, config, f));
                            sb.append('\n');
                        } else if (f.get(config) != null) {
                            sb.append(name);
                            sb.append('=');
                            sb.append(f.get(config));
                            sb.append('\n');
                        }
                    }
                } catch (IllegalArgumentException e) {
                    // ignore
                } catch (IllegalAccessException e) {
                    // ignore
                }
            }
            if (sb.length() > 0) {
                info = sb.toString();
            }
        } catch (RuntimeException e) {
        }
        return info;
    }

    @Override
    public void collect(HeraStore store, Thread thread, Throwable e) {
        // A null result means there is nothing to report, and no file is stored.
        String configinfo = getConfigInfo(appContext);
        if (configinfo != null) {
            store.getMemoryStore().putFile(StringDecoder.decode(""), configinfo);
        }
    }

    static {
        // Runs the decoder once when the class is loaded; the result is not kept.
        StringDecoder.decode("");
    }
}
