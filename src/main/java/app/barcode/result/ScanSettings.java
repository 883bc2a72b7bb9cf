package app.barcode.result;

/**
 * Base of a message with extension fields, which it keeps in entries; ScanSettingsBuilder builds it.
 */
public abstract class ScanSettings extends GeneratedMessageBase implements ConfigSource {
    public ExtensionFields entries = new ExtensionFields(new FrozenMap(16));
}
