package app.store;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A config file's stream as PropertyCache reads it: prepare() steps over a UTF-8 byte order mark. */
public final class WrappedInputStream extends FilterInputStream {
    public WrappedInputStream(InputStream in) {
        super(new BufferedInputStream(in));
    }

    public void prepare() throws IOException {
        in.mark(3);
        if (in.read() != 0xEF || in.read() != 0xBB || in.read() != 0xBF) {
            in.reset();
        }
    }
}
