package app.component.registry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** A {@link ObjectEncoder} for {@link ImageFormat} Java objects. */
public final class FormatEncoder implements ObjectEncoder {

  /**
   * Has no instance fields, so one shared instance serves every caller.
   */
  public static final FormatEncoder INSTANCE = new FormatEncoder();

  // Builds the field descriptor; the built value is not kept.
  static {
    // The single field, format, takes tag 1.
    FieldDescriptor.Builder formatBuilder = FieldDescriptor.builder("format");
    AppInfo formatInfo = new AppInfo();
    formatInfo.setTag(1);
    formatBuilder.withProperty(formatInfo.build());
    formatBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    ImageFormat imageFormat = (ImageFormat) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
