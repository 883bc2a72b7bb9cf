package app.barcode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.barcode.result.DetectionConfig;
import app.barcode.result.GeneratedMessageBase;
import app.barcode.result.MessageBuilder2;
import app.barcode.schema.ScanGeometry;
import app.barcode.schema.ScanGeometryBuilder;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzer;

import java.util.Arrays;

import org.junit.Test;

public class BarcodeMessageTest {

    private static ScanGeometry geometry() {
        return (ScanGeometry) ScanGeometry.newBuilder().setWidth(640).setHeight(-480)
                .addXCoords(1.5f).addXCoords(2.5f).addYCoords(3f).build();
    }

    @Test
    public void builtMessageSurvivesEncodeAndParse() throws Exception {
        ScanGeometry built = geometry();
        ScanGeometry parsed = (ScanGeometry) GeneratedMessageBase.parseFrom(ScanGeometry.defaultInstance(), built.toByteArray(), null);
        assertEquals(640, parsed.width);
        assertEquals(-480, parsed.height);
        assertEquals(Arrays.asList(1.5f, 2.5f), parsed.xCoords);
        assertEquals(Arrays.asList(3f), parsed.yCoords);
        assertTrue(!parsed.xCoords.isModifiable());
    }

    @Test
    public void nestedMessageAndBuilderCopyOnWrite() throws Exception {
        MessageBuilder2 builder = (MessageBuilder2) DetectionConfig.getDefaultInstance().newBuilderForType();
        DetectionConfig config = (DetectionConfig) builder.instance;
        config.flags_ = 7;
        config.startTimeMs_ = 1L << 40;
        config.metadata_ = geometry();
        DetectionConfig built = (DetectionConfig) builder.build();
        byte[] bytes = built.toByteArray();

        DetectionConfig parsed = (DetectionConfig) GeneratedMessageBase.parseFrom(DetectionConfig.getDefaultInstance(), bytes, null);
        assertEquals(7, parsed.flags_);
        assertEquals(1L << 40, parsed.startTimeMs_);
        assertEquals(640, parsed.metadata_.width);
        assertArrayEquals(bytes, parsed.toByteArray());

        // a builder reused after build() edits a copy, not the message it handed out
        ScanGeometryBuilder again = (ScanGeometryBuilder) ScanGeometry.newBuilder();
        ScanGeometry first = (ScanGeometry) again.setWidth(1).build();
        again.setWidth(2);
        assertEquals(1, first.width);
    }

    @Test
    public void malformedBufferIsRejected() {
        byte[] bytes = geometry().toByteArray();
        byte[] truncated = Arrays.copyOf(bytes, bytes.length - 1);
        assertThrows(zzer.class, () -> GeneratedMessageBase.parseFrom(ScanGeometry.defaultInstance(), truncated, null));
        byte[] badTag = {0x07, 0x01};
        assertThrows(zzer.class, () -> GeneratedMessageBase.parseFrom(ScanGeometry.defaultInstance(), badTag, null));
        byte[] overlongLength = {0x1a, 0x7f, 0x00};
        assertThrows(zzer.class, () -> GeneratedMessageBase.parseFrom(ScanGeometry.defaultInstance(), overlongLength, null));
    }
}
