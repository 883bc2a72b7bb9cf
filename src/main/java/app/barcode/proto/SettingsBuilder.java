package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class SettingsBuilder extends MessageBuilder2
        implements ConfigSource {
    public SettingsBuilder(AppContext x) {
        super(DownloadListener2.defaultInstance());
    }

}
