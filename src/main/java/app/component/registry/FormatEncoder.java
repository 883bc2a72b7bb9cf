package app.component.registry;

import app.component.config.ConfigRegistry;
import app.component.config.Configurator;
import app.component.config.DetectionRequest;

/** A {@link Configurator} for {@link ImageFormat} Java objects. */
public final class FormatEncoder implements Configurator {

  /**
   * Has no instance fields, so one shared instance serves every caller.
   */
  public static final FormatEncoder INSTANCE = new FormatEncoder();

  // Builds the field descriptor; the built value is not kept.
  static {
    // The single field, format, takes tag 1.
    ConfigRegistry.Builder formatBuilder = ConfigRegistry.of("format");
    AppInfo formatInfo = new AppInfo();
    formatInfo.setTag(1);
    formatBuilder.addProperty(formatInfo.build());
    formatBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    ImageFormat imageFormat = (ImageFormat) obj;
    DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
    throw null;
  }
}
