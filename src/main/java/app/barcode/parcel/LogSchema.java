/*
 * Encoder singleton for LogEvent objects. While the class loads, it builds descriptors for three
 * named fields: inferenceCommonLogEvent, imageInfo and detectorOptions. Each field is tagged
 * through a ConfigValue set to 1, 2 and 3, in that order.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class LogSchema implements ObjectEncoder {
	public static final LogSchema INSTANCE;
	static {
		INSTANCE = new LogSchema();
		FieldDescriptor.Builder inferenceCommonLogEventCKey = FieldDescriptor.builder("inferenceCommonLogEvent");
		FieldDescriptor.Builder imageInfoCKey = FieldDescriptor.builder("imageInfo");
		FieldDescriptor.Builder detectorOptionsCKey = FieldDescriptor.builder("detectorOptions");
		// Each field's property comes from a fresh ConfigValue whose value is set before getValue
		// is read, and the numbers follow the order in which the keys were declared.
		ConfigValue inferenceCommonLogEventCValue = new ConfigValue();
		inferenceCommonLogEventCValue.setValue(1);
		inferenceCommonLogEventCKey.withProperty(inferenceCommonLogEventCValue.getValue());
		inferenceCommonLogEventCKey.build();
		ConfigValue imageInfoCValue = new ConfigValue();
		imageInfoCValue.setValue(2);
		imageInfoCKey.withProperty(imageInfoCValue.getValue());
		imageInfoCKey.build();
		ConfigValue detectorOptionsCValue = new ConfigValue();
		detectorOptionsCValue.setValue(3);
		detectorOptionsCKey.withProperty(detectorOptionsCValue.getValue());
		detectorOptionsCKey.build();
	}
	
	@Override
	public final void encode(Object dstStub, Object requestStub) {
		// encode expects a LogEvent and an ObjectEncoderContext, and any other argument types fail
		// these casts with ClassCastException.
		LogEvent logEvent = (LogEvent) dstStub;
		ObjectEncoderContext request = (ObjectEncoderContext) requestStub;
		throw null;
	}
}
