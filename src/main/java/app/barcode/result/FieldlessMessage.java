package app.barcode.result;

/**
 * Base of the messages whose fields the tree lacks (their schema strings are hidden): such a message
 * writes nothing and skips every field it reads. A subclass registers its DEFAULT_INSTANCE and, where
 * it has a builder class of its own, returns that builder from newBuilder.
 */
public abstract class FieldlessMessage extends GeneratedMessageBase {
    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCES.get(getClass()), "", new Object[0]);
            case 3:
                try {
                    return getClass().getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                return newBuilder();
            case 5:
                return DEFAULT_INSTANCES.get(getClass());
            default:
                return null;
        }
    }

    public Object newBuilder() {
        return new MessageBuilder2(DEFAULT_INSTANCES.get(getClass()));
    }
}
