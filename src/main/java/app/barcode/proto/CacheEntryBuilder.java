/*
 * Message builder seeded with the shared BuildInfo default instance through the MessageBuilder2
 * constructor.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class CacheEntryBuilder extends MessageBuilder2 implements ConfigSource {
   public CacheEntryBuilder(AppContext appContext) {
      super(BuildInfo.defaultInstance());
   }
}
