/*
 * Holds one shared constant byte sequence, parsed once from hex and returned by getTrailer.
 */
package app.websocket;

import okio.ByteString;

public final class DeflateTrailer {
  /** Trailer bytes 00 00 00 ff ff. */
  public static final ByteString TRAILER = ByteString.Companion.decodeHex("000000ffff");

  public static final ByteString getTrailer() {
    return TRAILER;
  }
}
