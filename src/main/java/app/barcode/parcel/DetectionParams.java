/*
 * Holds a detector configuration, an id and source information. Each is read once at construction
 * from a DetectionParamsReader and exposed through a nullable getter tagged with field order 1, 2
 * or 3.
 */
package app.barcode.parcel;

import androidx.annotation.Nullable;

public final class DetectionParams {
    public final DetectorConfig config;
    public final Integer id;
    public final SourceInfo sourceInfo;

    /**
     * The three reads happen in this order: config, then id, then source info.
     */
    public DetectionParams(DetectionParamsReader paramsReader, Carrier carrier) {
        this.config = DetectionParamsReader.readConfig(paramsReader);
        this.id = DetectionParamsReader.readId(paramsReader);
        this.sourceInfo = DetectionParamsReader.readSourceInfo(paramsReader);
    }

    @Nullable
    @FieldOrder(order = 1)
    public final DetectorConfig getConfig() {
        return this.config;
    }

    @Nullable
    @FieldOrder(order = 2)
    public final Integer getId() {
        return this.id;
    }

    @Nullable
    @FieldOrder(order = 3)
    public final SourceInfo getSourceInfo() {
        return this.sourceInfo;
    }
}
