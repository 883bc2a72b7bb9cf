/*
 * Builder seeded with the descriptor from AccountManager2; the context argument is not used.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class ConfigBuilder extends MessageBuilder2
        implements ConfigSource {
    public ConfigBuilder(AppContext x) {
        super(AccountManager2.getDescriptor());
    }

}
