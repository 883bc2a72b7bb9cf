package app.barcode.parcel;

/**
 * A barcode format code as the logging encoders write it ({@link FormatFieldWriter}).
 */
public final class FormatValue {
    public final int format;

    public FormatValue(int format) {
        this.format = format;
    }

    public final int get() {
        return format;
    }
}
