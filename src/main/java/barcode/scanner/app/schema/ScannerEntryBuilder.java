package barcode.scanner.app.schema;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

/** Builder of {@link ScannerEntry}, handed to StringDecryptor.addScanner. */
public final class ScannerEntryBuilder extends MessageBuilder2<ScannerEntry, ScannerEntryBuilder> implements ConfigSource {
    public ScannerEntryBuilder() {
        super(ScannerEntry.getDefaultInstance());
    }
}
