/*
 * Message builder seeded with the shared ListIteratorWrapper default instance through the
 * MessageBuilder2 constructor.
 */
package app.barcode.proto;

import app.barcode.result.ConfigSource;
import app.barcode.result.MessageBuilder2;

public final class CacheOptionsBuilder extends MessageBuilder2 implements ConfigSource {
   public CacheOptionsBuilder(AppContext appContext) {
      super(ListIteratorWrapper.defaultInstance());
   }
}
