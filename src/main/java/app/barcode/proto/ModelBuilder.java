/*
 * Builder for LoadRequest messages, seeded from LoadRequest's default instance; the context is not
 * used.
 */
package app.barcode.proto;

import app.barcode.result.MessageBuilder2;
import app.barcode.result.ConfigSource;

public final class ModelBuilder extends MessageBuilder2 implements ConfigSource {
  public ModelBuilder(AppContext context) {
    super(LoadRequest.getDefaultInstance());
  }
}
