package app.barcode.parcel;

/**
 * The values a DetectionParams is made from; DetectionParams reads them in its field order.
 */
public final class DetectionParamsReader {
    public DetectorConfig config;
    public Integer id;
    public SourceInfo sourceInfo;

    public static DetectorConfig readConfig(DetectionParamsReader reader) {
        return reader.config;
    }

    public static Integer readId(DetectionParamsReader reader) {
        return reader.id;
    }

    public static SourceInfo readSourceInfo(DetectionParamsReader reader) {
        return reader.sourceInfo;
    }
}
