package app.store;

import java.io.File;
import java.util.Properties;

/**
 * What SaveTask writes: the properties, the temp file they go to first, and the store's entry of the final file.
 */
public final class SaveRequest {
    public final File file;
    public final Properties properties;
    public final FileEntry entry;

    public SaveRequest(File file, Properties properties, FileEntry entry) {
        this.file = file;
        this.properties = properties;
        this.entry = entry;
    }
}
