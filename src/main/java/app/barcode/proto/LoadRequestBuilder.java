/*
 * Message builder seeded with the shared AppInfo default instance through the MessageBuilder2
 * constructor.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class LoadRequestBuilder extends MessageBuilder2 implements ConfigSource {
   public LoadRequestBuilder(AppContext appContext) {
      super(AppInfo.defaultInstance());
   }
}
