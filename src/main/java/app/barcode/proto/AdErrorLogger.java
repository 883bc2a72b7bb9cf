/*
 * Builder for FileDao messages, seeded with the shared default FileDao; setPage replaces one page
 * entry and returns this for chaining.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class AdErrorLogger extends MessageBuilder2
        implements ConfigSource {
    public AdErrorLogger() {
        super(FileDao.defaultInstance());
    }
    public AdErrorLogger(AppContext x) {
        // Ignores the context and starts from the default FileDao.
        this();
    }

    public final AdErrorLogger setPage(int i, LoginListener v) {
        // Copy the message before the first change after a build.
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        FileDao.setPage((FileDao) instance, i, v);
        return this;
    }

}
