/*
 * Builder for LoginListener whose addScanner builds the given ScannerEntryBuilder and appends the
 * resulting ScannerEntry to the message's scanners list.
 */
package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class StringDecryptor extends MessageBuilder2 implements ConfigSource {
    public StringDecryptor() {
        super(LoginListener.getDefaultInstance());
    }

    public StringDecryptor(AppInfo appInfo) {
        super(LoginListener.getDefaultInstance());
    }

    public final StringDecryptor addScanner(ScannerEntryBuilder scannerEntryBuilder) {
        // copyOnWrite runs only on the first edit after a build, after which the flag drops to
        // false.
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        LoginListener.addScanner((LoginListener) this.instance, (ScannerEntry) scannerEntryBuilder.build());
        return this;
    }
}
