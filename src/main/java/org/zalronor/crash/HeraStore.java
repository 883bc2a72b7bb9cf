package org.zalronor.crash;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * Where the collectors put what they gather about one crash: values and small files in memory, bigger files in the
 * crash's own folder.
 */
public interface HeraStore extends Serializable {

    MemoryStore getMemoryStore();

    FileStore getFileStore();

    void setFilterStrategy(String fileNamePrefix, FilterStrategy fs);

    /** Which part of a crash decides that a file already sent for an equal crash is not sent again. */
    enum FilterStrategy { ANY, STACK, REPORT, BOTH }

    interface MemoryStore extends Serializable {
        byte[] getFile(String fileName);

        String getValue(String key);

        void putFile(String fileName, File file) throws FileNotFoundException;

        void putFile(String fileName, @NonNull InputStream inputStream);

        void putFile(String fileName, String value);

        void putFile(String fileName, byte[] bytes);

        void putValue(String key, String value);
    }

    interface FileStore extends Serializable {
        void putByCopy(@NonNull String fileName, @NonNull File file) throws IOException;

        File putByFile(@NonNull String fileName);

        FileOutputStream putByStream(@NonNull String fileName) throws FileNotFoundException;
    }
}
