package app.util.core;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * File and stream helpers of the cloud store: delete a file or a folder with its contents, close a stream quietly.
 */
public final class IoUtils {
    public static final Companion Companion = new Companion();

    private IoUtils() {
    }

    public static final class Companion {
        private Companion() {
        }

        public boolean delete(File file) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
            return file.delete();
        }
    }

    public static final class Streams {
        private Streams() {
        }

        public static void close(Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
