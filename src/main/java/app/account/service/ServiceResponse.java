package app.account.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * What the service broker answers a connection with: its extras, the features it offers, a
 * version code and its telemetry settings; field ids 1 to 4 are the ones ServiceCreator reads.
 */
public final class ServiceResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ServiceResponse> CREATOR = new ServiceCreator();

    @Nullable
    public final Bundle extras;
    @Nullable
    public final Feature[] features;
    public final int code;
    @Nullable
    public final ConnectionTelemetryConfiguration telemetry;

    public ServiceResponse(@Nullable Bundle extras, @Nullable Feature[] features, int code,
                           @Nullable ConnectionTelemetryConfiguration telemetry) {
        this.extras = extras;
        this.features = features;
        this.code = code;
        this.telemetry = telemetry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, extras, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, features, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, code);
        SafeParcelWriter.writeParcelable(parcel, 4, telemetry, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
