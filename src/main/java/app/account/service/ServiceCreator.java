package app.account.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

/**
 * Rebuilds a ServiceResponse from a safe-parcel object. Fields are read by id until the object's
 * end position. Fields missing from the parcel keep their defaults (null, or 0 for the int).
 */
public final class ServiceCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int length) {
        return new ServiceResponse[length];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        Feature[] entries = null;
        ConnectionTelemetryConfiguration parcelableData = null;
        int i = 0;
        // validateObjectHeader returns the end offset of this object, which bounds the loop.
        int position = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < position) {
            int tag = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(tag);
            if (fieldId == 1) {
                bundle = SafeParcelReader.createBundle(parcel, tag);
            } else if (fieldId == 2) {
                entries = SafeParcelReader.createTypedArray(parcel, tag, Feature.CREATOR);
            } else if (fieldId == 3) {
                i = SafeParcelReader.readInt(parcel, tag);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, tag);
            } else {
                parcelableData = SafeParcelReader.createParcelable(parcel, tag, ConnectionTelemetryConfiguration.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, position);
        return new ServiceResponse(bundle, entries, i, parcelableData);
    }
}
