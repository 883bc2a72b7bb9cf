package app.barcode.parcel;

import java.io.IOException;

import app.barcode.parcel.common.ConfigRegistry;
import app.barcode.parcel.common.Configurator;
import app.barcode.parcel.common.DetectionRequest;

/**
 * Writes the {@code format} field of a {@link FormatValue} to a {@link DetectionRequest}.
 */
public final class FormatFieldWriter implements Configurator {

  public static final FormatFieldWriter INSTANCE = new FormatFieldWriter();

  public static final ConfigRegistry FORMAT_KEY;

  static {
    // The key's default is 1, set through the holder before the key is built.
    ConfigRegistry.ConfigKey builder = ConfigRegistry.key("format");
    IntegerHolder holder = new IntegerHolder();
    holder.set(1);
    builder.defaultValue(holder.get());
    FORMAT_KEY = builder.build();
  }

  @Override
  public final void configure(final Object value, final Object out)
      throws IOException {
    // Both casts throw ClassCastException unless value is a FormatValue and out is a
    // DetectionRequest.
    FormatValue formatValue = (FormatValue) value;
    ((DetectionRequest) out).set(FORMAT_KEY, formatValue.get());
  }
}
