/*
 * Holds two extension schemas: FULL, built by reflection and null when that class cannot be loaded
 * or constructed, and LITE, an ErrorSchemaConverter. Code that needs FULL goes through
 * requireFull, which turns a null FULL into an IllegalStateException.
 */
package app.barcode.result;

public final class ExtensionSchemaLoader {
    public static final FrozenValueStub<?> FULL = loadExtensionSchema();
    public static final FrozenValueStub<?> LITE = new ErrorSchemaConverter();

    public static FrozenValueStub<?> lite() {
        return LITE;
    }

    public static FrozenValueStub<?> requireFull() {
        FrozenValueStub<?> frozenValueStub = FULL;
        if (frozenValueStub != null) {
            return frozenValueStub;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    /** @noinspection JavaReflectionInvocation */
    private static FrozenValueStub<?> loadExtensionSchema() {
        try {
            Class<?> cls = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            return (FrozenValueStub) cls.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Any failure here, including a missing class, leaves FULL null instead of failing
            // class initialization.
            return null;
        }
    }
}
