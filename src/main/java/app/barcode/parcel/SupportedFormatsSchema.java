package app.barcode.parcel;

import app.barcode.config.ConfigRegistry;
import app.barcode.config.Configurator;
import app.barcode.config.DetectionRequest;

/**
 * Singleton that registers the keys supportedFormats, durationMs and errorCode under the numbers
 * 1, 2 and 3.
 */
public final class SupportedFormatsSchema implements Configurator {
	public static final SupportedFormatsSchema INSTANCE;
	static {
		INSTANCE = new SupportedFormatsSchema();
		ConfigRegistry.ConfigKey supportedFormatsKey = ConfigRegistry.createKey("supportedFormats");
		ConfigRegistry.ConfigKey durationMsKey = ConfigRegistry.createKey("durationMs");
		ConfigRegistry.ConfigKey errorCodeKey = ConfigRegistry.createKey("errorCode");
		// Each key gets its number through a ConfigValue before build(); numbers follow the order
		// in which the keys are created.
		ConfigValue supportedFormatsCValue = new ConfigValue();
		supportedFormatsCValue.setValue(1);
		supportedFormatsKey.setValue(supportedFormatsCValue.getValue());
		supportedFormatsKey.build();
		ConfigValue durationMsCValue = new ConfigValue();
		durationMsCValue.setValue(2);
		durationMsKey.setValue(durationMsCValue.getValue());
		durationMsKey.build();
		ConfigValue errorCodeCValue = new ConfigValue();
		errorCodeCValue.setValue(3);
		errorCodeKey.setValue(errorCodeCValue.getValue());
		errorCodeKey.build();
	}
	
	@Override
	public final void configure(Object dstStub, Object requestStub) {
		SupportedFormatsInfo formatsInfo = (SupportedFormatsInfo) dstStub;
		DetectionRequest request = (DetectionRequest) requestStub;
		throw null;
	}
}
