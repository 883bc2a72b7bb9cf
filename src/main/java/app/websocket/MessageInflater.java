package app.websocket;

import java.io.Closeable;
import java.io.IOException;
import java.util.zip.Inflater;

import okio.Buffer;
import okio.InflaterSource;

public final class MessageInflater implements Closeable {
  public final boolean noContextTakeover;
  public final Buffer deflatedBytes;
  public final Inflater inflater;
  public final InflaterSource inflaterSource;

  public MessageInflater(boolean noContextTakeover) {
    this.noContextTakeover = noContextTakeover;
    deflatedBytes = new Buffer();
    // Raw deflate with no zlib header or checksum.
    inflater = new Inflater(true);
    inflaterSource = new InflaterSource(deflatedBytes, inflater);
  }

  @Override
  public void close() throws IOException {
    inflaterSource.close();
  }

  public final void inflate(Buffer buffer) throws IOException {
    // Every earlier call must have consumed all its input before another message is inflated.
    if (deflatedBytes.size() != 0L) {
      throw new IllegalArgumentException("Failed requirement.");
    }

    if (noContextTakeover) {
      // Each message then decodes independently of previous ones.
      inflater.reset();
    }

    // Append the supplied message bytes plus an empty deflate block.
    deflatedBytes.writeAll(buffer);
    deflatedBytes.writeInt(0x0000FFFF);

    // Loop until the inflater has read every byte appended above, since one read may stop early.
    long totalBytesToRead = inflater.getBytesRead() + deflatedBytes.size();
    do {
      // Inflate the appended bytes into the supplied buffer.
      inflaterSource.readOrInflate(buffer, Long.MAX_VALUE);
      // Continue until all input bytes have been consumed.
    } while (inflater.getBytesRead() < totalBytesToRead);
  }
}
