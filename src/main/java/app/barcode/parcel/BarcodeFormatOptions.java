package app.barcode.parcel;

import java.util.List;

/**
 * The barcode formats a scanner was asked for, as logged with its options.
 */
public final class BarcodeFormatOptions {
    public final List formats;

    public BarcodeFormatOptions(List formats) {
        this.formats = formats;
    }

    public final List getFormats() {
        return formats;
    }
}
