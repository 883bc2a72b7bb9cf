/*
 * Builder seeded with the shared default PageCatalog message; the context argument is not used.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class ComponentImpl extends MessageBuilder2
        implements ConfigSource {
    public ComponentImpl(AppContext x) {
        super(PageCatalog.defaultInstance());
    }

}
