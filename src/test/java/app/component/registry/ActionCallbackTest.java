package app.component.registry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;

import org.junit.Test;

public class ActionCallbackTest {
    static final class Scan {
        final String value = "QR";
        final int format = 256;
    }

    static final FieldDescriptor VALUE = FieldDescriptor.builder("value").withProperty(new AppInfo().setTag(1).build()).build();
    static final FieldDescriptor FORMAT = FieldDescriptor.builder("format").withProperty(new AppInfo().setTag(2).build()).build();

    @Test
    public void aRegisteredTypeIsEncodedAsProtobufAndAnUnregisteredOneIsRejected() {
        ByteEncoderRegistry registry = ((ActionCallback) new ActionCallback()
                .register(Scan.class, (ObjectEncoder<Scan>) (scan, context) -> context.add(VALUE, scan.value).add(FORMAT, scan.format)))
                .build();
        // Field 1 as a length-delimited string, field 2 as the varint 256.
        assertArrayEquals(new byte[]{0x0a, 2, 'Q', 'R', 0x10, (byte) 0x80, 0x02}, registry.encode(new Scan()));
        assertThrows(EncodingException.class, () -> registry.encode(new Object()));
    }
}
