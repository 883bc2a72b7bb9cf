package app.barcode.parcel;

import java.io.IOException;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/**
 * Writes the {@code format} field of a {@link FormatValue} to a {@link ObjectEncoderContext}.
 */
public final class FormatFieldWriter implements ObjectEncoder {

  public static final FormatFieldWriter INSTANCE = new FormatFieldWriter();

  public static final FieldDescriptor FORMAT_KEY;

  static {
    // The key's default is 1, set through the holder before the key is built.
    FieldDescriptor.Builder builder = FieldDescriptor.builder("format");
    ConfigValue holder = new ConfigValue();
    holder.setValue(1);
    builder.withProperty(holder.getValue());
    FORMAT_KEY = builder.build();
  }

  @Override
  public final void encode(final Object value, final Object out)
      throws IOException {
    // Both casts throw ClassCastException unless value is a FormatValue and out is a
    // ObjectEncoderContext.
    FormatValue formatValue = (FormatValue) value;
    ((ObjectEncoderContext) out).add(FORMAT_KEY, formatValue.get());
  }
}
