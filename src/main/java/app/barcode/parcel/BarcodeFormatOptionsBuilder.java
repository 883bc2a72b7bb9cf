package app.barcode.parcel;

import java.util.List;

/**
 * Builds {@link BarcodeFormatOptions}.
 */
public final class BarcodeFormatOptionsBuilder {
    public List formats;

    public final BarcodeFormatOptionsBuilder setFormats(List formats) {
        this.formats = formats;
        return this;
    }

    public final BarcodeFormatOptions build() {
        return new BarcodeFormatOptions(formats);
    }
}
