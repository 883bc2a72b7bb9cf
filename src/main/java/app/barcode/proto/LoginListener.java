/*
 * Holds a message with two int fields, code and status, and tracks which of them is present
 * through bits in bitField0. The static setters write a value and set its presence bit.
 * StringDecryptor calls these setters on the instance it wraps, and newBuilder gets such a builder
 * from the default instance. The default instance is built and registered at class load, and
 * dynamicMethod supplies it, new messages, builders, layout info and the memoized initialization
 * flag.
 */
package app.barcode.proto;

import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.ConfigSource;

public final class LoginListener extends GeneratedMessageBase implements ConfigSource {
    public static final LoginListener DEFAULT_INSTANCE;
    public int bitField0;
    public int code_;
    public int status_;
    public byte memoizedIsInitialized = 2;

    public int getCode() {
        return code_;
    }

    public int getStatus() {
        return status_;
    }

    /**
     * The cast relies on newBuilderForType yielding a StringDecryptor, which is the type
     * dynamicMethod builds for code 5.
     */
    public static StringDecryptor newBuilder() {
        return (StringDecryptor) DEFAULT_INSTANCE.newBuilderForType();
    }

    /**
     * Sets bit 0 (value 1) before storing code, so an explicit 0 is still marked present and
     * differs from unset.
     */
    public static void setCode(LoginListener builder, int code) {
        builder.bitField0 |= (1 << 0);
        builder.code_ = code;
    }

    /**
     * Marks status with bit 1 (value 2); after both setters bitField0 is 3.
     */
    public static void setStatus(LoginListener builder, int status) {
        builder.bitField0 |= (1 << 1);
        builder.status_ = status;
    }

    public static LoginListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // 0: initialization state, 2: message info, 3: new message, 4: new builder, 5: default instance
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 1:
            // Code 2 and any code outside 1 to 6 end here: a null arg0 stores 0, anything else
            // stores 1.
            default:
                if (arg0 == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        ""
                };
                return newMessageInfo(DEFAULT_INSTANCE,
                        "", objects);
            case 3:
                return new LoginListener();
            case 4:
                return new StringDecryptor((AppContext) null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        LoginListener instance = new LoginListener();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(LoginListener.class, instance);
    }
}
