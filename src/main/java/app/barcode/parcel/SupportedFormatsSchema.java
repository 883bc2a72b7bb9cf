/*
 * Encoder singleton for SupportedFormatsInfo. During class loading, it builds descriptors for
 * supportedFormats, durationMs and errorCode, tagging each through a ConfigValue set to 1, 2 and 3
 * respectively.
 */
package app.barcode.parcel;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class SupportedFormatsSchema implements ObjectEncoder {
	public static final SupportedFormatsSchema INSTANCE;
	static {
		INSTANCE = new SupportedFormatsSchema();
		FieldDescriptor.Builder supportedFormatsKey = FieldDescriptor.builder("supportedFormats");
		FieldDescriptor.Builder durationMsKey = FieldDescriptor.builder("durationMs");
		FieldDescriptor.Builder errorCodeKey = FieldDescriptor.builder("errorCode");
		// Each ConfigValue is set before its value is read into the builder, and the tag numbers
		// follow the order of the keys.
		ConfigValue supportedFormatsCValue = new ConfigValue();
		supportedFormatsCValue.setValue(1);
		supportedFormatsKey.withProperty(supportedFormatsCValue.getValue());
		supportedFormatsKey.build();
		ConfigValue durationMsCValue = new ConfigValue();
		durationMsCValue.setValue(2);
		durationMsKey.withProperty(durationMsCValue.getValue());
		durationMsKey.build();
		ConfigValue errorCodeCValue = new ConfigValue();
		errorCodeCValue.setValue(3);
		errorCodeKey.withProperty(errorCodeCValue.getValue());
		errorCodeKey.build();
	}
	
	@Override
	public final void encode(Object dstStub, Object requestStub) {
		// The arguments must be a SupportedFormatsInfo and an ObjectEncoderContext, or these casts
		// throw ClassCastException.
		SupportedFormatsInfo formatsInfo = (SupportedFormatsInfo) dstStub;
		ObjectEncoderContext request = (ObjectEncoderContext) requestStub;
		throw null;
	}
}
