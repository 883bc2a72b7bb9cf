/*
 * Message builder seeded with the shared DownloadEntry default instance through the
 * MessageBuilder2 constructor.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class CacheBuilder extends MessageBuilder2 implements ConfigSource {
   public CacheBuilder(AppContext appContext) {
      super(DownloadEntry.defaultInstance());
   }
}
