package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.result.ParcelableConfig;

/**
 * Reads back a {@link ParcelableInfo}. It has the ids and field kinds of {@link ParcelableConfig}
 * (six ints, a boolean, a string), so that creator reads them and the values move over in id order.
 */
public final class ModelInfoCreator implements Parcelable.Creator<ParcelableInfo> {
    @Override
    public final ParcelableInfo createFromParcel(Parcel parcel) {
        ParcelableConfig c = ParcelableConfig.CREATOR.createFromParcel(parcel);
        return new ParcelableInfo(c.intValue1, c.intValue2, c.intValue3, c.intValue4, c.intValue5, c.intValue6,
                c.booleanValue, c.stringValue);
    }

    @Override
    public final ParcelableInfo[] newArray(int size) {
        return new ParcelableInfo[size];
    }
}
