package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;

/**
 * One entry of LoginListener's repeated scanners field; the code sets none of its fields.
 */
public final class ScannerEntry extends GeneratedMessageBase<ScannerEntry, ScannerEntryBuilder> implements ConfigSource {
    public static final ScannerEntry DEFAULT_INSTANCE;

    static {
        ScannerEntry scannerEntry = new ScannerEntry();
        DEFAULT_INSTANCE = scannerEntry;
        GeneratedMessageBase.registerDefaultInstance(ScannerEntry.class, scannerEntry);
    }

    public static ScannerEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case 1:
                return (byte) 1;
            case 3:
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new ScannerEntry();
            case 5:
                return new ScannerEntryBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
