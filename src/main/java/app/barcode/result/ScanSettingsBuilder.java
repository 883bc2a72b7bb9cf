/*
 * Builder for ScanSettings that keeps the entries list apart from the message it copies and
 * freezes that list when a message is produced.
 */
package app.barcode.result;

public class ScanSettingsBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ScanSettingsBuilder(ScanSettings scanSettings) {
        super(scanSettings);
    }

    @Override
    public final void copyOnWrite() {
        super.copyOnWrite();
        ScanSettings scanSettings = (ScanSettings) this.instance;
        // Runs after the base copy, so edits made through this builder go to the cloned list
        // rather than the one the previous instance held.
        scanSettings.entries = scanSettings.entries.clone();
    }

    @Override
    public final ScanSettings buildPartial() {
        GeneratedMessageBase generatedMessageLite;
        // Once built, the instance is returned as is, with no second freeze or base call.
        if (this.isBuilt) {
            generatedMessageLite = this.instance;
        } else {
            ((ScanSettings) this.instance).entries.makeImmutable();
            generatedMessageLite = super.buildPartial();
        }
        return (ScanSettings) generatedMessageLite;
    }
}
