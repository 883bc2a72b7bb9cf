package app.net.stream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes each byte to the stream beneath XOR-ed with the key.
 */
public class BasePreconditions extends FilterOutputStream {
    public final byte key;

    public BasePreconditions(OutputStream out, byte key) {
        super(out);
        this.key = key;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b ^ key);
    }
}
