package app.barcode.parcel;

import app.barcode.config.ConfigRegistry;
import app.barcode.config.Configurator;
import app.barcode.config.DetectionRequest;

/**
 * Singleton that registers the keys inferenceCommonLogEvent, imageInfo and detectorOptions under
 * the numbers 1, 2 and 3.
 */
public final class LogSchema implements Configurator {
	public static final LogSchema INSTANCE;
	static {
		INSTANCE = new LogSchema();
		ConfigRegistry.ConfigKey inferenceCommonLogEventCKey = ConfigRegistry.createKey("inferenceCommonLogEvent");
		ConfigRegistry.ConfigKey imageInfoCKey = ConfigRegistry.createKey("imageInfo");
		ConfigRegistry.ConfigKey detectorOptionsCKey = ConfigRegistry.createKey("detectorOptions");
		// Each key gets its number through a ConfigValue before build(); numbers follow the order
		// in which the keys are created.
		ConfigValue inferenceCommonLogEventCValue = new ConfigValue();
		inferenceCommonLogEventCValue.setValue(1);
		inferenceCommonLogEventCKey.setValue(inferenceCommonLogEventCValue.getValue());
		inferenceCommonLogEventCKey.build();
		ConfigValue imageInfoCValue = new ConfigValue();
		imageInfoCValue.setValue(2);
		imageInfoCKey.setValue(imageInfoCValue.getValue());
		imageInfoCKey.build();
		ConfigValue detectorOptionsCValue = new ConfigValue();
		detectorOptionsCValue.setValue(3);
		detectorOptionsCKey.setValue(detectorOptionsCValue.getValue());
		detectorOptionsCKey.build();
	}
	
	@Override
	public final void configure(Object dstStub, Object requestStub) {
		LogEvent logEvent = (LogEvent) dstStub;
		DetectionRequest request = (DetectionRequest) requestStub;
		throw null;
	}
}
