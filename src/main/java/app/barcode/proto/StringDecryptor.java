/*
 * Builder for LoginListener messages. When the wrapped message was already built, each setter
 * calls copyOnWrite and clears isBuilt first. It then writes through LoginListener's static
 * setters and returns this so calls can be chained.
 */
package app.barcode.proto;

import app.barcode.result.MessageBuilder2;
import app.barcode.result.ConfigSource;

public final class StringDecryptor extends MessageBuilder2 implements ConfigSource {
  public StringDecryptor() {
    super(LoginListener.getDefaultInstance());
  }

  public StringDecryptor(AppContext context) {
    this();
  }

  public final StringDecryptor setCode(int code) {
    if (this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    LoginListener.setCode((LoginListener)this.instance, code);
    return this;
  }

  public final StringDecryptor setStatus(int status) {
    if (this.isBuilt) {
      this.copyOnWrite();
      this.isBuilt = false;
    }
    LoginListener.setStatus((LoginListener)this.instance, status);
    return this;
  }
}
