package app.barcode.proto;

/**
 * BuildInfo's getter names its format enum by this class; the enum is the one CacheRecordType numbers.
 */
public final class FieldValidator {
    public static int checkValue(int value) {
        return CacheRecordType.lookup(value);
    }
}
