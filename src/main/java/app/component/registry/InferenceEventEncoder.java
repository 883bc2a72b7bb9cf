package app.component.registry;

import app.component.config.ConfigRegistry;
import app.component.config.Configurator;
import app.component.config.DetectionRequest;

/** A {@link Configurator} for encoding {@link InferenceEvent} Java objects. */
public final class InferenceEventEncoder implements Configurator {

  /**
   * Has no instance fields, so this one shared instance serves every caller. First use of it runs
   * the static block below.
   */
  public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // Tags run 1 to 3 in the order inferenceCommonLogEvent, imageInfo, detectorOptions, and each
    // name has its own tag.
    ConfigRegistry.Builder inferenceCommonLogEventBuilder =
        ConfigRegistry.of("inferenceCommonLogEvent");
    AppInfo inferenceCommonLogEventInfo = new AppInfo();
    inferenceCommonLogEventInfo.setTag(1);
    inferenceCommonLogEventBuilder.addProperty(inferenceCommonLogEventInfo.build());
    inferenceCommonLogEventBuilder.build();
    ConfigRegistry.Builder imageInfoBuilder = ConfigRegistry.of("imageInfo");
    AppInfo imageInfoInfo = new AppInfo();
    imageInfoInfo.setTag(2);
    imageInfoBuilder.addProperty(imageInfoInfo.build());
    imageInfoBuilder.build();
    ConfigRegistry.Builder detectorOptionsBuilder = ConfigRegistry.of("detectorOptions");
    AppInfo detectorOptionsInfo = new AppInfo();
    detectorOptionsInfo.setTag(3);
    detectorOptionsBuilder.addProperty(detectorOptionsInfo.build());
    detectorOptionsBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // An argument of the wrong type fails here with ClassCastException.
    InferenceEvent inferenceEvent = (InferenceEvent) obj;
    DetectionRequest objectEncoderContext = (DetectionRequest) obj2;
    throw null;
  }
}
