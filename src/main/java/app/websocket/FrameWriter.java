/*
 * Encodes WebSocket frames into a buffered sink: data messages through writeMessageFrame, and
 * ping, pong and close through writeControlFrame. Each writes a header byte and a length; client
 * writers then add a fresh random four-byte mask key and XOR the payload with it. Messages at or
 * above minimumDeflateSize are deflated when per-message deflate is on. After writeClose, the
 * closed flag makes later writes throw.
 */
package app.websocket;

import java.io.Closeable;
import java.io.IOException;
import java.util.Random;

import okio.Buffer;
import okio.BufferedSink;
import okio.ByteString;
import okhttp3.internal.ws.MessageDeflater;
import okhttp3.internal.ws.WebSocketProtocol;

public final class FrameWriter implements Closeable {
  public final boolean isClient;
  public final BufferedSink sink;
  public final Random random;
  public final boolean perMessageDeflate;
  public final boolean noContextTakeover;
  /**
   * Messages smaller than this many bytes are sent uncompressed even when deflate is enabled.
   */
  public final long minimumDeflateSize;

  public final Buffer messageBuffer;
  public final Buffer sinkBuffer;

  public MessageDeflater messageDeflater;
  public final byte[] maskKey;
  public final Buffer.UnsafeCursor maskCursor;

  /** True if this writer has been closed. */
  public boolean closed;

  public FrameWriter(
      boolean isClient,
      BufferedSink sink,
      Random random,
      boolean perMessageDeflate,
      boolean noContextTakeover,
      long minimumDeflateSize) {
    this.isClient = isClient;
    this.sink = sink;
    this.random = random;
    this.perMessageDeflate = perMessageDeflate;
    this.noContextTakeover = noContextTakeover;
    this.minimumDeflateSize = minimumDeflateSize;
    messageBuffer = new Buffer();
    sinkBuffer = sink.getBuffer();
    maskKey = isClient ? new byte[4] : null;
    maskCursor = isClient ? new Buffer.UnsafeCursor() : null;
  }

  @Override
  public void close() throws IOException {
    MessageDeflater messageDeflater = this.messageDeflater;
    if (messageDeflater != null) {
      messageDeflater.close();
    }
  }

  /**
   * Send a ping with the supplied `payload`. The peer should respond with a pong containing an
   * identical payload.
   */
  public final void writePing(ByteString payload) {
    writeControlFrame(9, payload);
  }

  /**
   * Send a pong with the supplied `payload`.
   */
  public final void writePong(ByteString payload) {
    writeControlFrame(10, payload);
  }

  /**
   * Send a close with the specified `code` and `reason`.
   */
  public final void writeClose(int code, ByteString reason) {
    ByteString payload = ByteString.EMPTY;
    // With code 0 and no reason the close frame carries an empty payload; otherwise the code goes
    // first as two big-endian bytes, then the reason.
    if (code != 0 || reason != null) {
      if (code != 0) {
        WebSocketProtocol.INSTANCE.validateCloseCode(code);
      }

      Buffer buffer = new Buffer();
      buffer.writeShort(code);
      if (reason != null) {
        buffer.write(reason);
      }
      payload = buffer.readByteString();
    }

    // closed is set even if writing fails, so no further frame follows an attempted close.
    try {
      writeControlFrame(8, payload);
    } finally {
      this.closed = true;
    }
  }

  public final void writeMessageFrame(int formatOpcode, ByteString data) throws IOException {
    if (closed) throw new IOException("closed");

    // The payload is staged in messageBuffer so it can be compressed and masked in place before
    // being copied to the sink.
    messageBuffer.write(data);

    // 0x80 is the FIN bit.
    int b0 = formatOpcode | 0x80;
    if (perMessageDeflate && data.size() >= minimumDeflateSize) {
      MessageDeflater messageDeflater = this.messageDeflater;
      if (messageDeflater == null) {
        messageDeflater = new MessageDeflater(noContextTakeover);
        this.messageDeflater = messageDeflater;
      }
      messageDeflater.deflate(messageBuffer);
      // 0x40 (RSV1) marks a compressed message.
      b0 = b0 | 0x40;
    }

    long dataSize = messageBuffer.size();
    sinkBuffer.writeByte(b0);

    int b1 = 0;
    if (isClient) {
      b1 = b1 | 0x80;
    }
    // Example: a 300-byte payload exceeds 125, so b1 gets 126 and two bytes 0x012C follow; above
    // 65535 it gets 127 and an eight-byte length.
    if (dataSize <= 125L) {
      b1 = b1 | (int) dataSize;
      sinkBuffer.writeByte(b1);
    } else if (dataSize <= 65535L) {
      b1 = b1 | 0x7e;
      sinkBuffer.writeByte(b1);
      sinkBuffer.writeShort((int) dataSize);
    } else {
      b1 = b1 | 0x7f;
      sinkBuffer.writeByte(b1);
      sinkBuffer.writeLong(dataSize);
    }

    if (isClient) {
      random.nextBytes(maskKey);
      sinkBuffer.write(maskKey);

      if (dataSize > 0L) {
        // Masks the staged payload in place from offset 0 with the four-byte key before it is
        // moved to the sink.
        messageBuffer.readAndWriteUnsafe(maskCursor);
        maskCursor.seek(0L);
        WebSocketProtocol.INSTANCE.toggleMask(maskCursor, maskKey);
        maskCursor.close();
      }
    }

    sinkBuffer.write(messageBuffer, dataSize);
    // emit hands the buffered bytes to the underlying sink without the full flush that control
    // frames perform.
    sink.emit();
  }

  public final void writeControlFrame(int opcode, ByteString payload) {
    try {
      if (closed) throw new IOException("closed");

      int length = payload.size();
      // Control frames must fit the one-byte length form, so 125 bytes is the limit and no
      // extended length is ever written.
      if (length > 125) {
        throw new IllegalArgumentException("Payload size must be less than or equal to 125");
      }

      int b0 = 0x80 | opcode;
      sinkBuffer.writeByte(b0);

      int b1 = length;
      // Client frames set the MASK bit and carry a random masking key.
      if (isClient) {
        b1 = b1 | 0x80;
        sinkBuffer.writeByte(b1);

        random.nextBytes(maskKey);
        sinkBuffer.write(maskKey);

        if (length > 0) {
          // The offset is recorded because sinkBuffer may already hold earlier bytes; only the
          // bytes from here on are masked.
          long payloadOffset = sinkBuffer.size();
          sinkBuffer.write(payload);

          sinkBuffer.readAndWriteUnsafe(maskCursor);
          maskCursor.seek(payloadOffset);
          WebSocketProtocol.INSTANCE.toggleMask(maskCursor, maskKey);
          maskCursor.close();
        }
      } else {
        sinkBuffer.writeByte(b1);
        sinkBuffer.write(payload);
      }

      sink.flush();
    } catch (Throwable thrown) {
      // Rethrows any failure, checked IOException included, without a throws clause on this
      // method.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
