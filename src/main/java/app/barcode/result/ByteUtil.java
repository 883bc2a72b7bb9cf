/*
 * Holds a shared UTF-8 charset and an empty byte array, plus static helpers for hashing longs,
 * booleans and byte ranges. It also offers null checks, message merging, and UTF-8 validation and
 * decoding. Its static initializer validates a reader over the empty array, and class
 * initialization fails if that validation throws.
 */
package app.barcode.result;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzen;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public final class ByteUtil {
    public static final Charset UTF_8;
    public static final byte[] EMPTY_BYTES;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
        byte[] bytes = EMPTY_BYTES;
        int i = ProtoInternal.DEFAULT_TAG;
        int length = bytes.length;
        // Reading from an empty buffer must succeed; a failure here is fatal.
        Placeholder placeholder = new Placeholder(bytes, 0, 0, false, null);
        try {
            if (false) {
                throw (zzen) null;
            }
            placeholder.validate(0);
        } catch (zzen e) {
            // A static initializer cannot throw the checked exception, so it is wrapped; the class
            // then fails to initialize, and later uses of it fail as well.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Folds the high 32 bits into the low ones, as Long.hashCode does: 1L << 32 becomes (1L << 32)
     * ^ 1, which casts to 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value) {
        // These are the same constants that Boolean.hashCode returns.
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        // The array length seeds the hash. An empty array gives 0, which is replaced by 1, so this
        // never returns 0.
        int length = bytes.length;
        int partialHash = partialHash(length, bytes, 0, length);
        return partialHash == 0 ? 1 : partialHash;
    }

    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        // Bytes are signed, so values above 127 lower the sum. Seed 2 over {1, 2} gives 2*31+1=63,
        // then 63*31+2=1955; int overflow wraps silently.
        for (int index = offset; index < offset + length; index++) {
            h = (h * 31) + bytes[index];
        }
        return h;
    }

    /**
     * On null this throws a NullPointerException with no message.
     */
    public static Object checkNotNull(Object obj) {
        if (obj != null) {
            return obj;
        }
        throw null;
    }

    public static Object mergeMessages(Object message, Object other) {
        // The builder comes from newBuilderForType rather than from message itself, and only other
        // is merged into it.
        LiteBuilder builder = ((MessageLite) message).newBuilderForType();
        builder.mergeFrom((MessageLite) other);
        return builder.buildPartial();
    }

    public static Object checkNotNull(Object obj, String message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(message);
    }

    public static boolean isInitialized(MessageLite messageLite) {
        // Returns false for any message that is not a LazyMessage.
        if (!(messageLite instanceof LazyMessage)) {
            return false;
        }
        LazyMessage lazyMessage = (LazyMessage) messageLite;
        throw null;
    }

    public static boolean isUtf8(byte[] bytes) {
        return Utf8.isValidUtf8(bytes);
    }

    public static String toStringUtf8(byte[] bytes) {
        // Malformed sequences are decoded to replacement characters rather than throwing; call
        // isUtf8 first to detect them.
        return new String(bytes, UTF_8);
    }
}
