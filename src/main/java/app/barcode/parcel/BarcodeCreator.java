package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.result.ParcelableInfo;

/**
 * Reads back a {@link Barcode}. Its fields and ids are those of {@link ParcelableInfo}, so that
 * creator reads them and the values move over unchanged.
 */
public final class BarcodeCreator implements Parcelable.Creator<Barcode> {
    @Override
    public final Barcode createFromParcel(Parcel parcel) {
        ParcelableInfo p = ParcelableInfo.CREATOR.createFromParcel(parcel);
        return new Barcode(p.version, p.title, p.subtitle, p.data, p.cornerPoints, p.valueFormat, p.accountInfo,
                p.schemaTable, p.stringPair, p.content, p.parser, p.ranges, p.meta, p.file, p.text);
    }

    @Override
    public final Barcode[] newArray(int size) {
        return new Barcode[size];
    }
}
