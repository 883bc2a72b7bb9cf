/*
 * Stateless firebase ValueEncoder, reached through one shared INSTANCE, that writes a String value
 * into the given encoder context.
 */
package barcode.scanner.options.config.writer;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class AppContext implements ValueEncoder {
    public static final AppContext INSTANCE = new AppContext();

    public static ValueEncoder getInstance() {
        return INSTANCE;
    }

    /**
     * The casts throw ClassCastException unless obj is a String and obj2 is a ValueEncoderContext.
     */
    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        ((ValueEncoderContext) obj2).add((String) obj);
    }
}
