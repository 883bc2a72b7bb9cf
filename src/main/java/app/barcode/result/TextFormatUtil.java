/*
 * Renders a message as indented text by reflecting over the methods its class declares. The
 * two-argument printMessage writes a comment header, then the three-argument printMessage walks
 * getter names in sorted order, sorts them into list, map and singular fields and hands each value
 * to printField. printField does the indentation, quoting and block nesting, and calls back into
 * printMessage for nested messages. Extensions and unknown fields are printed after the reflected
 * fields.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdf;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public final class TextFormatUtil {
    /**
     * Puts an underscore before each uppercase character and lowercases all of them, so fooBarBaz
     * becomes foo_bar_baz; a leading capital gives a leading underscore, as Foo becomes _foo.
     */
    public static final String toSnakeCase(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            if (Character.isUpperCase(charAt)) {
                sb.append("_");
            }
            sb.append(Character.toLowerCase(charAt));
        }
        return sb.toString();
    }

    public static String printMessage(Recorder messageLite, String str) {
        StringBuilder sb = new StringBuilder();
        // Each field line begins with its own newline, so the header stays on a line of its own.
        sb.append("# ").append(str);
        printMessage(messageLite, sb, 0);
        return sb.toString();
    }

    /**
     * Lists and maps are unrolled into one call per element or entry with the same name and
     * indent, so a repeated field prints as repeated lines; any other value prints on a new line
     * indented by i spaces.
     */
    public static final void printField(StringBuilder sb, int i, String str, Object obj) {
        if (obj instanceof List) {
            Iterator it = ((List) obj).iterator();
            while (it.hasNext()) {
                printField(sb, i, str, it.next());
            }
            return;
        }
        if (obj instanceof Map) {
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                printField(sb, i, str, (Map.Entry) it2.next());
            }
            return;
        }
        sb.append('\n');
        for (int i2 = 0; i2 < i; i2++) {
            sb.append(' ');
        }
        sb.append(str);
        if (obj instanceof String) {
            // The string goes through zzdf.zzs so the same escapeBytes used for zzdf values can
            // escape it before quoting.
            sb.append(": \"").append(TextEscaper.escapeBytes(zzdf.zzs((String) obj))).append('\"');
            return;
        }
        if (obj instanceof zzdf) {
            sb.append(": \"").append(TextEscaper.escapeBytes((zzdf) obj)).append('\"');
            return;
        }
        // A nested message prints as a name { ... } block, its fields two spaces deeper and the
        // closing brace back at the outer indent.
        if (obj instanceof GeneratedMessageBase) {
            sb.append(" {");
            printMessage((GeneratedMessageBase) obj, sb, i + 2);
            sb.append("\n");
            for (int i3 = 0; i3 < i; i3++) {
                sb.append(' ');
            }
            sb.append("}");
        } else if (obj instanceof Map.Entry) {
            sb.append(" {");
            Map.Entry entry = (Map.Entry) obj;
            printField(sb, i + 2, "key", entry.getKey());
            printField(sb, i + 2, "value", entry.getValue());
            sb.append("\n");
            for (int i4 = 0; i4 < i; i4++) {
                sb.append(' ');
            }
            sb.append("}");
        } else {
            // Any remaining value is written unquoted with toString().
            sb.append(": ").append(obj.toString());
        }
    }

    /**
     * Prints the fields of messageLite at indent i, one line or block per field, by reflecting
     * over its declared methods.
     */
    public static void printMessage(Recorder messageLite, StringBuilder sb, int i) {
        Method method;
        String str;
        // hashMap2 keeps every declared method by name and hashMap only those with no parameters;
        // a later overload with the same name replaces an earlier one, and the TreeSet keeps
        // no-argument get names in alphabetical order.
        HashMap hashMap = new HashMap();
        HashMap hashMap2 = new HashMap();
        TreeSet<String> treeSet = new TreeSet();
        for (Method method2 : messageLite.getClass().getDeclaredMethods()) {
            hashMap2.put(method2.getName(), method2);
            if (method2.getParameterTypes().length == 0) {
                hashMap.put(method2.getName(), method2);
                if (method2.getName().startsWith("get")) {
                    treeSet.add(method2.getName());
                }
            }
        }
        for (String str2 : treeSet) {
            // Drops the get prefix, so getFooBarList gives FooBarList.
            String substring = str2.startsWith("get") ? str2.substring(3) : str2;
            // Repeated field: the name ends in List but is neither List nor ends in OrBuilderList,
            // and the getter returns java.util.List; FooBarList loses List and its first letter is
            // lowercased, printing as foo_bar.
            if (substring.endsWith("List") && !substring.endsWith("OrBuilderList") && !substring.equals("List") && (method = (Method) hashMap.get(str2)) != null && method.getReturnType().equals(List.class)) {
                String str3 = String.valueOf(substring.substring(0, 1).toLowerCase());
                String valueOf = String.valueOf(substring.substring(1, substring.length() - 4));
                printField(sb, i, toSnakeCase(valueOf.length() != 0 ? str3.concat(valueOf) : new String(str3)), GeneratedMessageBase.invokeMethod(method, messageLite));
                continue;
            }
            // Map field, for example getCountsMap printing as counts; only a public,
            // non-deprecated getter returning Map qualifies, otherwise the name falls through to
            // the singular handling below.
            if (substring.endsWith("Map") && !substring.equals("Map")) {
                String str8 = String.valueOf(substring.substring(0, 1).toLowerCase());
                String valueOf4 = String.valueOf(substring.substring(1, substring.length() - 3));
                String concat2 = valueOf4.length() != 0 ? str8.concat(valueOf4) : new String(str8);
                Method method5 = (Method) hashMap.get(str2);
                if (method5 != null && method5.getReturnType().equals(Map.class) && !method5.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method5.getModifiers())) {
                    printField(sb, i, toSnakeCase(concat2), GeneratedMessageBase.invokeMethod(method5, messageLite));
                    continue;
                }
            }
            // A singular field prints only when a matching setter is declared, so getName needs
            // setName.
            String str4 = String.valueOf(substring);
            if (str4.length() != 0) {
                str = "set".concat(str4);
            } else {
                str = new String("set");
            }
            if (((Method) hashMap2.get(str)) == null) {
                continue;
            } else {
                // When both getFoo and getFooBytes exist, the Bytes getter is skipped, so the
                // field prints once, under foo.
                if (substring.endsWith("Bytes")) {
                    String substring2 = substring.substring(0, substring.length() - 5);
                    String valueOf2 = String.valueOf(substring2);
                    if (hashMap.containsKey(valueOf2.length() != 0 ? "get".concat(valueOf2) : new String("get"))) {
                        continue;
                    }
                }
                String str5 = String.valueOf(substring.substring(0, 1).toLowerCase());
                String valueOf3 = String.valueOf(substring.substring(1));
                String concat = valueOf3.length() != 0 ? str5.concat(valueOf3) : new String(str5);
                String str6 = String.valueOf(substring);
                Method method3 = (Method) hashMap.get(str6.length() != 0 ? "get".concat(str6) : new String("get"));
                String str7 = String.valueOf(substring);
                // A hasFoo method, when present, decides whether the field is printed.
                Method method4 = (Method) hashMap.get(str7.length() != 0 ? "has".concat(str7) : new String("has"));
                if (method3 != null) {
                    Object invokeMethod = GeneratedMessageBase.invokeMethod(method3, messageLite);
                    // Without a has method, a value equal to its type's default is left out:
                    // false, 0, floating zero with all raw bits clear, "", zzdf.zzb, the message's
                    // own default instance or the first enum constant; -0.0 has a set sign bit and
                    // so still prints.
                    if (method4 == null) {
                        if (invokeMethod instanceof Boolean) {
                            if (!((Boolean) invokeMethod).booleanValue()) {
                                continue;
                            }
                        } else if (invokeMethod instanceof Integer) {
                            if (((Integer) invokeMethod).intValue() == 0) {
                                continue;
                            }
                        } else if (invokeMethod instanceof Float) {
                            if (Float.floatToRawIntBits(((Float) invokeMethod).floatValue()) == 0) {
                                continue;
                            }
                        } else if (invokeMethod instanceof Double) {
                            if (Double.doubleToRawLongBits(((Double) invokeMethod).doubleValue()) == 0) {
                                continue;
                            }
                        } else if (invokeMethod instanceof String) {
                            if (invokeMethod.equals("")) {
                                continue;
                            }
                        } else if (invokeMethod instanceof zzdf) {
                            if (invokeMethod.equals(zzdf.zzb)) {
                                continue;
                            }
                        } else if (invokeMethod instanceof Recorder) {
                            if (invokeMethod == ((Recorder) invokeMethod).getDefaultInstanceForType()) {
                                continue;
                            }
                        } else if ((invokeMethod instanceof Enum) && ((Enum) invokeMethod).ordinal() == 0) {
                            continue;
                        }
                    } else if (!((Boolean) GeneratedMessageBase.invokeMethod(method4, messageLite)).booleanValue()) {
                        continue;
                    }
                    printField(sb, i, toSnakeCase(concat), invokeMethod);
                }
            }
        }
        // Extensions print after regular fields, each named by its field number in brackets, such
        // as [1001].
        if (messageLite instanceof ExtendableMessage) {
            Iterator it = ((ExtendableMessage) messageLite).extensions.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                printField(sb, i, new StringBuilder(13).append("[").append(((FieldDescriptor) entry.getKey()).number).append("]").toString(), entry.getValue());
            }
        }
        // Unknown fields come last; the cast needs messageLite to be a GeneratedMessageBase,
        // otherwise it throws ClassCastException.
        UnknownFields unknownFields = ((GeneratedMessageBase) messageLite).unknownFields;
        if (unknownFields != null) {
            unknownFields.printTo(sb, i);
        }
    }
}
