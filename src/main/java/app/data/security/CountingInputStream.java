/*
 * Wraps an input stream and adds to the public count field the number of bytes each read or skip
 * reports, so a caller can see how much of the stream has been consumed.
 */
package app.data.security;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends FilterInputStream{
    public long count = 0;
    /**
     * Holds the same stream passed to super; every override reads from it directly.
     */
    public InputStream delegate;

    public CountingInputStream(InputStream in) {
        super(in);
        this.delegate = in;
    }

    @Override
    public int read() throws IOException {
        // End of stream (-1) leaves count unchanged; a successful single read adds one.
        int c = this.delegate.read();
        if (c != -1) {
            this.count++;
        }
        return c;
    }

    @Override
    public int read(byte[] bytes) throws IOException {

        int c = this.delegate.read(bytes);
        if (c != -1) {
            this.count += c;
        }
        return c;
    }

    @Override
    public int read(byte[] bytes, int i, int i1) throws IOException {
        int c = this.delegate.read(bytes, i, i1);
        if (c != -1) {
            this.count += c;
        }
        return c;
    }

    @Override
    public long skip(long l) throws IOException {
        long c = this.delegate.skip(l);
        // The number skipped as the delegate reports it, possibly 0, is added directly.
        this.count += c;
        return c;
    }
}
