package app.barcode.result;

public class ScanSettingsBuilder extends MessageBuilder2 implements MessageLiteOrBuilder {
    public ScanSettingsBuilder(ScanSettings scanSettings) {
        super(scanSettings);
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        ScanSettings scanSettings = (ScanSettings) this.message;
        scanSettings.entries = scanSettings.entries.clone();
    }

    @Override
    public final ScanSettings buildPartial() {
        GeneratedMessageBase generatedMessageLite;
        if (this.isBuilt) {
            generatedMessageLite = this.message;
        } else {
            ((ScanSettings) this.message).entries.makeImmutable();
            generatedMessageLite = super.buildPartial();
        }
        return (ScanSettings) generatedMessageLite;
    }
}
