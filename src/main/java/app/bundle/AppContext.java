/*
 * Validates bundle extras whose keys carry a type marker and rewrites them as plainly typed
 * entries, shortening strings that are too long. There are two chains. validateBundleEntry runs
 * checkKeyLength, then truncateEntry, which filters out non-simple values, calls
 * convertBundleEntry and caps string length. validateEntry runs checkKeyLength, then
 * truncateStringValue, which calls convertEntry (this also handles string lists read from a second
 * bundle) and caps strings at 1024. Conversion changes the target bundle in place: the marked key
 * is removed and the value is put back under the stripped key. Rejections and truncations are
 * reported through EventReporter, and rejected entries return false, except that an overlong key
 * throws.
 */
package app.bundle;

import alex.common.InvalidParamException;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.channel.info.EventReporter;

import app.analytics.params.keys.StringDecoder;

import app.core.util.cache.BundleUtils;

/**
 * 校验并转换Bundle中带类型后缀的参数，过长的字符串值会被截断
 */
@SuppressLint("LongLogTag")
public class AppContext {

    /**
     * Keys longer than this make checkKeyLength throw rather than return false; its exception
     * message writes the limit as the literal "60", so both must change together.
     */
    private static final int MAX_EXTRAS_KEY_SIZE = 60;
    /**
     * Default cap on string values and on each list item; anything longer is replaced by a
     * 50-character prefix, a marker and its original length.
     */
    private static final int MAX_EXTRAS_VALUE_SIZE_NORMAL = 1024;
    /**
     * Raised cap that truncateEntry uses only when modifiable is true.
     */
    private static final int MAX_EXTRAS_VALUE_SIZE_LONG = 1024 * 10;
    /**
     * Length of the prefix kept when an oversized value is shortened; cutting it cannot fail
     * because any value that reaches the cut is already longer than 1024.
     */
    private static final int SIMPLE_VALUE_LENGTH = 50;

    /**
     * Only non-null Number, String and Boolean instances count; truncateEntry uses this to reject
     * anything else, such as lists, before any conversion and without reporting.
     */
    public static boolean isSimpleValue(Object value) {
        if (value instanceof Number) {
            return true;
        } else if (value instanceof String) {
            return true;
        } else if (value instanceof Boolean) {
            return true;
        }

        return false;
    }

    /**
     * Decides the expected type from the key's prefix or suffix, checks value against it, and on
     * success moves the value to the stripped key with the matching typed put; id2 is not
     * consulted.
     */
    public static boolean convertBundleEntry(String id1, int id2, String key, Object value, Bundle bundle) {
        boolean valid;
        String description = "";
        String detail = "";
        // Keys with this prefix pass unchanged and stay in the bundle under their original name.
        if (key.startsWith(StringDecoder.decode(""))) {
            valid = true;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key);
                // The marked key is removed and the value re-added under the key minus the suffix
                // length; for example, a 12-character key with a 4-character suffix is stored
                // under its first 8 characters.
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String) value);
                valid = true;
            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isIntegral(value)) {
                bundle.remove(key);
                // Integer goes to putInt and Long to putLong, which keeps the width of the
                // original value.
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), (Long) value);
                }
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isFloating(value)) {
                bundle.remove(key);
                // Double goes to putDouble and Float to putFloat, which keeps the original
                // precision.
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), (Float) value);
                }
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), (Boolean) value);
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else {
            description = StringDecoder.decode("");
            detail = "";
            valid = false;
        }

        // Each rejection is reported once here, with the description set by the branch that
        // failed; successful conversions report nothing.
        if (!valid) {
            EventReporter.reportInfo(id1, key, description, StringDecoder.decode(detail), StringDecoder.decode(""));
        }
        return valid;
    }

    /**
     * @param modifiable 为true时字符串值的长度上限为10240，否则为1024
     */
    public static boolean validateBundleEntry(String identifier, int count, String key, Object value, Bundle bundle, boolean modifiable) {
        // checkKeyLength runs first, and the && short-circuit keeps truncateEntry from touching
        // the bundle when the key is empty; an overlong key throws out of this method instead.
        boolean isBaseValid = checkKeyLength(identifier, key, value, StringDecoder.decode(""));
        boolean isBundleEntryValid = isBaseValid && truncateEntry(identifier, count, key, value, bundle, modifiable);
        return isBundleEntryValid;
    }

    /**
     * 检查list中一个item是否被过滤（过长时在list中截断）
     *
     * @param index 将检测item在数组中的索引
     * @return 是否没被过滤
     */
    public static boolean checkListItem(String id1, String key, int index, String item, List<String> list) {
        // A null item is reported and returns false, and convertEntry then leaves it out of its
        // array.
        if (item == null) {
            EventReporter.reportInfo(id1, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        int valueSize = item.length();
        if (valueSize > MAX_EXTRAS_VALUE_SIZE_NORMAL) {
            EventReporter.reportInfo(id1, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // The item is replaced in the caller's list, so a later list.get(index) sees the
            // shortened form; for example, a 2000-character item becomes its first 50 characters,
            // the marker and "2000".
            list.set(index, item.substring(0, SIMPLE_VALUE_LENGTH)
                    + (StringDecoder.decode("")
                       + StringDecoder.decode("")
                       + StringDecoder.decode("")) + valueSize);
        }
        // Oversized items are kept in shortened form, so only a null item yields false.
        return true;
    }

    /**
     * Same order as validateBundleEntry, but it continues with truncateStringValue, which also
     * handles string-list keys read from original.
     */
    public static boolean validateEntry(String id1, String key, Object value, Bundle bundle, Bundle original) {
        boolean isBaseValid = checkKeyLength(id1, key, value, StringDecoder.decode(""));
        boolean isKeyValueValid = isBaseValid && truncateStringValue(id1, key, value, bundle, original);
        return isKeyValueValid;
    }

    public static boolean checkKeyLength(String id1, String key, Object value, String id2) {
        // An empty or null key is reported and rejected with false; id2 is passed through as the
        // last report argument.
        if (TextUtils.isEmpty(key)) {
            EventReporter.reportInfo(id1, key, StringDecoder.decode(""), StringDecoder.decode(""), id2);
            return false;
        }
        int keyLength = key.length();
        if (keyLength > MAX_EXTRAS_KEY_SIZE) {
            // An overlong key aborts the caller with an exception whose message carries id1, the
            // key, the limit and the actual length.
            throw new InvalidParamException(id1 + (StringDecoder.decode("") + key
                                                   + StringDecoder.decode("") + "60"
                                                   + StringDecoder.decode("") + keyLength));
        }
        return true;
    }

    /**
     * convertBundleEntry的扩展，能检测更多类型（如List<String>），从original读取列表并以String值写入bundle
     */
    public static boolean convertEntry(String identifier, String key, Object value, Bundle bundle, Bundle original) {

        String description = "";
        String detail = "";
        boolean valid;
        if (key.startsWith(StringDecoder.decode(""))) {
            valid = true;
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String) value);
                valid = true;
            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isIntegral(value)) {
                bundle.remove(key);
                if (value instanceof Integer) {
                    bundle.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    bundle.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), (Long) value);
                }
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isFloating(value)) {
                bundle.remove(key);
                if (value instanceof Double) {
                    bundle.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    bundle.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), (Float) value);
                }
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key);
                bundle.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), (Boolean) value);
                valid = true;
            } else {
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }
        } else if (key.endsWith(StringDecoder.decode(""))) {
            // 过滤每个元素后以JSON数组字符串存入bundle
            List<String> list = original.getStringArrayList(key);
            // The list is read from original, not from value, so value only decides the outcome
            // below; a missing list writes a null string and returns true before value is checked.
            JSONArray array = new JSONArray();
            if (list == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                return true;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String item = list.get(i);
                boolean isItemValid = checkListItem(identifier, key, i, item, list);
                if (isItemValid) {
                    // Reads list.get(i) rather than item so that an item shortened by
                    // checkListItem enters the array in its truncated form.
                    array.put(list.get(i));
                }
            }

            // The filtered list is stored as a JSON array string under the stripped key, for
            // example ["a","b"]; these returns skip the report block at the end.
            if (BundleUtils.isArrayList(value)) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), array.toString());
                return true;
            } else if (value == null) {
                bundle.remove(key);
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                return true;
            } else {
                // A value that is neither a list nor null falls through to the shared report
                // below.
                description = StringDecoder.decode("");
                detail = "";
                valid = false;
            }

        } else {
            description = StringDecoder.decode("");
            detail = "";
            valid = false;
        }

        if (!valid) {
            EventReporter.reportInfo(identifier, key, description, StringDecoder.decode(detail), StringDecoder.decode(""));
        }

        return valid;
    }

    /**
     * @param modifiable 为true时字符串值的长度上限为10240，否则为1024
     */
    public static boolean truncateEntry(String identifier, int count, String key, Object value, Bundle bundle, boolean modifiable) {
        // Non-simple values are rejected silently here, before convertBundleEntry could report
        // them.
        if (value != null && !isSimpleValue(value)) {
            return false;
        }
        boolean bundleEntryValid = convertBundleEntry(identifier, count, key, value, bundle);
        if (!bundleEntryValid) {
            return false;
        }

        // Only strings are length-checked; convertBundleEntry has already written the value, so an
        // oversized string is overwritten under the stripped key.
        if (value instanceof String) {
            String valueString = (String) value;
            int valueSize = valueString.length();
            // modifiable sets the limit: 10240 when true, 1024 otherwise; for example, a
            // 5000-character string passes unchanged when modifiable but otherwise becomes 50
            // characters, the marker and "5000".
            if (modifiable) {
                if (valueSize > MAX_EXTRAS_VALUE_SIZE_LONG) {
                    EventReporter.reportInfo(identifier, key, StringDecoder.decode(""), StringDecoder
                            .decode(""), StringDecoder.decode(""));
                    bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), valueString.substring(0, SIMPLE_VALUE_LENGTH) + (StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")) + valueSize);
                } else {
                    return true;
                }
            } else {
                if (valueSize > MAX_EXTRAS_VALUE_SIZE_NORMAL) {
                    EventReporter.reportInfo(identifier, key, StringDecoder.decode(""), StringDecoder
                            .decode(""), StringDecoder.decode(""));
                    bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), valueString.substring(0, SIMPLE_VALUE_LENGTH) + (StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")) + valueSize);
                } else {
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * Unlike truncateEntry, it has no isSimpleValue pre-check, so list values reach convertEntry;
     * strings are always held to the 1024 limit.
     */
    public static boolean truncateStringValue(String identifier, String key, Object value, Bundle bundle, Bundle original) {
        boolean isBundleEntryValid = convertEntry(identifier, key, value, bundle, original);
        if (!isBundleEntryValid) {
            return false;
        }

        if (value instanceof String) {
            String valueString = (String) value;
            int valueSize = valueString.length();
            // Same replacement as the normal path of truncateEntry; list values are not strings
            // here and were already filtered item by item in convertEntry.
            if (valueSize > MAX_EXTRAS_VALUE_SIZE_NORMAL) {
                EventReporter.reportInfo(identifier, key, StringDecoder.decode(""), StringDecoder
                        .decode(""), StringDecoder.decode(""));
                bundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), valueString.substring(0, SIMPLE_VALUE_LENGTH) + (StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")) + valueSize);
            }
        }
        return true;
    }
}
