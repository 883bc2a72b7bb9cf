package app.barcode;

import static org.junit.Assert.assertEquals;

import app.barcode.parcel.FieldOption;
import app.barcode.parcel.FormatFieldWriter;
import app.barcode.parcel.FormatValue;

import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import org.junit.Test;

public class FormatFieldWriterTest {

    @Test
    public void formatIsWrittenUnderItsFieldNameAndNumber() {
        assertEquals("format", FormatFieldWriter.FORMAT_KEY.getName());
        assertEquals(1, FormatFieldWriter.FORMAT_KEY.getProperty(FieldOption.class).id());
        assertEquals(FieldOption.IntEncoding.DEFAULT, FormatFieldWriter.FORMAT_KEY.getProperty(FieldOption.class).type());

        DataEncoder encoder = new JsonDataEncoderBuilder()
                .registerEncoder(FormatValue.class, FormatFieldWriter.INSTANCE)
                .build();
        assertEquals("{\"format\":288}", encoder.encode(new FormatValue(256 | 32)));
    }
}
