/*
 * Registers field descriptors for an inference event's inferenceCommonLogEvent, imageInfo and
 * detectorOptions fields, tagged 1, 2 and 3, and offers one shared encoder. The static block runs
 * once at class load, after INSTANCE exists, since its initializer comes first in the source.
 * encode casts its two arguments to the event and the Firebase encoder context.
 */
package app.component.registry;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** A {@link ObjectEncoder} for encoding {@link InferenceEvent} Java objects. */
public final class InferenceEventEncoder implements ObjectEncoder {

  /**
   * One shared encoder; the class keeps no per-instance state.
   */
  public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();

  // Builds the field descriptors; the built values are not kept.
  static {
    // The tags follow declaration order, so inferenceCommonLogEvent is 1 and detectorOptions is 3.
    FieldDescriptor.Builder inferenceCommonLogEventBuilder =
        FieldDescriptor.builder("inferenceCommonLogEvent");
    AppInfo inferenceCommonLogEventInfo = new AppInfo();
    inferenceCommonLogEventInfo.setTag(1);
    inferenceCommonLogEventBuilder.withProperty(inferenceCommonLogEventInfo.build());
    inferenceCommonLogEventBuilder.build();
    FieldDescriptor.Builder imageInfoBuilder = FieldDescriptor.builder("imageInfo");
    AppInfo imageInfoInfo = new AppInfo();
    imageInfoInfo.setTag(2);
    imageInfoBuilder.withProperty(imageInfoInfo.build());
    imageInfoBuilder.build();
    FieldDescriptor.Builder detectorOptionsBuilder = FieldDescriptor.builder("detectorOptions");
    AppInfo detectorOptionsInfo = new AppInfo();
    detectorOptionsInfo.setTag(3);
    detectorOptionsBuilder.withProperty(detectorOptionsInfo.build());
    detectorOptionsBuilder.build();
  }

  @Override
  public final void encode(Object obj, Object obj2) {
    // A ClassCastException results if obj is not an InferenceEvent or obj2 is not an
    // ObjectEncoderContext.
    InferenceEvent inferenceEvent = (InferenceEvent) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
    throw null;
  }
}
