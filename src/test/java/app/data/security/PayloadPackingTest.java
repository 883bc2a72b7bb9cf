package app.data.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.GZIPOutputStream;
import java.util.zip.Inflater;

import org.junit.Test;

/** The request body packings HttpManager sends (type 1: deflate + length prefix, type 2: xor frame) and the gzip reader. */
public class PayloadPackingTest {
    private static final byte[] BODY = "{\"goods\":\"vip_month\",\"count\":1}".getBytes(StandardCharsets.UTF_8);

    @Test
    public void deflatedBodyCarriesItsLengthAndInflatesBack() throws Exception {
        byte[] packed = new AbstractConverter(BODY.clone()).deflate().prefixLength().getData();
        int length = ((packed[0] & 0xFF) << 8) | (packed[1] & 0xFF);
        assertEquals(packed.length - 2, length);

        Inflater inflater = new Inflater(true);
        inflater.setInput(Arrays.copyOfRange(packed, 2, packed.length));
        byte[] out = new byte[BODY.length];
        assertEquals(BODY.length, inflater.inflate(out));
        assertArrayEquals(BODY, out);
    }

    @Test
    public void xorFrameHoldsTagLengthAndChecksumOfTheMaskedBytes() throws Exception {
        byte[] packed = new AbstractConverter(BODY.clone()).encode(5, 94).getData();
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packed));
        assertEquals(5, in.read());
        assertEquals(BODY.length, in.readInt());
        int crc = in.readInt();
        byte[] masked = in.readAllBytes();
        CRC32 crc32 = new CRC32();
        crc32.update(masked);
        assertEquals((int) crc32.getValue(), crc);
        for (int i = 0; i < masked.length; i++) masked[i] ^= 94;
        assertArrayEquals(BODY, masked);
    }

    @Test
    public void gzipAnswersAreUnpacked() throws Exception {
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write(BODY);
        }
        assertArrayEquals(BODY, StreamUtil.gunzip(new ByteArrayInputStream(zipped.toByteArray())));
        assertEquals(null, StreamUtil.gunzip(new ByteArrayInputStream(BODY)));
    }
}
