package barcode.scanner.options.config.writer;

import java.io.IOException;

import barcode.scanner.options.config.StringDecryptor;
import barcode.scanner.options.config.ValueEncoderContext;

public final class AppContext implements StringDecryptor {
    public static final AppContext INSTANCE = new AppContext();

    public static StringDecryptor getInstance() {
        return INSTANCE;
    }

    @Override
    public void write(Object obj, Object obj2) throws IOException {
        ValueWriter.write((String) obj, (ValueEncoderContext) obj2);
    }
}
