/*
 * Builder seeded with the shared default ActionCallback message; the context argument is not used.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class ApiTask extends MessageBuilder2 implements ConfigSource {
    public ApiTask(AppContext x) {
        super(ActionCallback.defaultInstance());
    }
}
