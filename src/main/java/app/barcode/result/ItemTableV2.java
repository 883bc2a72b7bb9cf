package app.barcode.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Safe parcel of two coordinates (latitude, longitude) under field ids 1 and 2.
 */
public final class ItemTableV2 extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ItemTableV2> CREATOR = new Creator();

    public final double lat;
    public final double lng;

    public ItemTableV2(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeDouble(parcel, 1, lat);
        SafeParcelWriter.writeDouble(parcel, 2, lng);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static final class Creator implements Parcelable.Creator<ItemTableV2> {
        @Override
        public ItemTableV2 createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            double lat = 0;
            double lng = 0;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                switch (SafeParcelReader.getFieldId(header)) {
                    case 1:
                        lat = SafeParcelReader.readDouble(parcel, header);
                        break;
                    case 2:
                        lng = SafeParcelReader.readDouble(parcel, header);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ItemTableV2(lat, lng);
        }

        @Override
        public ItemTableV2[] newArray(int size) {
            return new ItemTableV2[size];
        }
    }
}
