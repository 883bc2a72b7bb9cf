package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.GeneratedMessageBase;

/**
 * Message of LoadRequest's repeated options field; ConfigBuilder builds it. The tree holds none of its fields
 * (the schema strings are hidden), so it writes nothing and skips every field it reads.
 */
public final class AccountManager2 extends GeneratedMessageBase implements ConfigSource {
    public static final AccountManager2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AccountManager2();
        registerDefaultInstance(AccountManager2.class, DEFAULT_INSTANCE);
    }

    public static AccountManager2 getDescriptor() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new AccountManager2();
            case 4:
                return new ConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
