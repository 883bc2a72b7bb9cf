package lib.sdk.io.utils;

import java.io.Closeable;

/**
 * Closes streams without throwing.
 */
public class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }
}
