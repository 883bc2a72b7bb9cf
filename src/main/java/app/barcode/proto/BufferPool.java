/*
 * Builder for DbWrapper messages, seeded with DbWrapper's default instance; the context argument
 * goes unused.
 */
package app.barcode.proto;

import app.barcode.result.MessageBuilder2;
import app.barcode.result.ConfigSource;

public final class BufferPool extends MessageBuilder2 implements ConfigSource {
  public BufferPool(AppContext context) {
    super(DbWrapper.defaultInstance());
  }
}
