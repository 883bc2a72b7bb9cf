package app.barcode.proto;

import app.barcode.result.FieldlessMessage;

/**
 * Message of LoadRequest's repeated options field; ConfigBuilder builds it. The tree holds none of its fields
 * (the schema strings are hidden), so it writes nothing and skips every field it reads.
 */
public final class AccountManager2 extends FieldlessMessage {
    public static final AccountManager2 DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AccountManager2();
        registerDefaultInstance(AccountManager2.class, DEFAULT_INSTANCE);
    }

    public static AccountManager2 getDescriptor() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object newBuilder() {
        return new ConfigBuilder(null);
    }
}
