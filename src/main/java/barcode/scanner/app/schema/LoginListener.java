/*
 * Message type holding one repeated list of ScannerEntry values. addScanner appends to that list,
 * copying it first when it cannot be changed. StringDecryptor is its builder and calls addScanner
 * on the instance it edits.
 */
package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ProtoList;

public final class LoginListener extends GeneratedMessageBase implements ConfigSource {
    public static final LoginListener DEFAULT_INSTANCE;
    /**
     * Starts from emptyProtobufList, and addScanner swaps in a mutable copy before adding whenever
     * isModifiable is false.
     */
    public ProtoList scanners = GeneratedMessageBase.emptyProtobufList();

    static {
        LoginListener loginListener = new LoginListener();
        DEFAULT_INSTANCE = loginListener;
        GeneratedMessageBase.registerDefaultInstance(LoginListener.class, loginListener);
    }

    public static void addScanner(LoginListener loginListener, ScannerEntry scannerEntry) {
        scannerEntry.getClass();
        ProtoList protoList = loginListener.scanners;
        // Without this copy the add would go to a list that reports itself unmodifiable. Once the
        // copy is in place, later adds skip this step while the list stays modifiable.
        if (!protoList.isModifiable()) {
            loginListener.scanners = GeneratedMessageBase.mutableCopy(protoList);
        }
        loginListener.scanners.add(scannerEntry);
    }

    public static LoginListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static StringDecryptor newBuilder() {
        return (StringDecryptor) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        int n = methodToInvoke - 1;
        if (n != 0) {
            if (n != 2) {
                if (n != 3) {
                    if (n != 4) {
                        if (n != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new StringDecryptor(null);
                }
                return new LoginListener();
            }
            // ScannerEntry.class is passed with the info, the same type that addScanner stores in
            // scanners.
            Object[] objectArray = new Object[]{"", ScannerEntry.class};
            return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objectArray);
        }
        return (byte) 1;
    }
}
