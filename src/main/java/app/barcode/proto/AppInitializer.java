/*
 * Builder for PageRef messages, seeded with PageRef's default instance; the context argument is
 * ignored.
 */
package app.barcode.proto;

import app.barcode.result.MessageBuilder2;
import app.barcode.result.ConfigSource;

public final class AppInitializer extends MessageBuilder2 implements ConfigSource {
  public AppInitializer(AppContext context) {
    super(PageRef.getDefaultInstance());
  }
}
