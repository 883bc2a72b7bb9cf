package app.account.service;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * One telemetry entry of a {@link ResultList}; field ids 1 to 9 are the ones SettingsParcelCreator
 * reads back.
 */
public class ResultItem extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ResultItem> CREATOR = new SettingsParcelCreator();

    public final int typeCode;
    public final int resultCode;
    public final int statusCode;
    public final long firstTime;
    public final long secondTime;
    @Nullable
    public final String firstName;
    @Nullable
    public final String secondName;
    public final int extraCode;
    public final int optionalCode;

    public ResultItem(int typeCode, int resultCode, int statusCode, long firstTime, long secondTime,
                      @Nullable String firstName, @Nullable String secondName, int extraCode, int optionalCode) {
        this.typeCode = typeCode;
        this.resultCode = resultCode;
        this.statusCode = statusCode;
        this.firstTime = firstTime;
        this.secondTime = secondTime;
        this.firstName = firstName;
        this.secondName = secondName;
        this.extraCode = extraCode;
        this.optionalCode = optionalCode;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, typeCode);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        SafeParcelWriter.writeInt(parcel, 3, statusCode);
        SafeParcelWriter.writeLong(parcel, 4, firstTime);
        SafeParcelWriter.writeLong(parcel, 5, secondTime);
        SafeParcelWriter.writeString(parcel, 6, firstName, false);
        SafeParcelWriter.writeString(parcel, 7, secondName, false);
        SafeParcelWriter.writeInt(parcel, 8, extraCode);
        SafeParcelWriter.writeInt(parcel, 9, optionalCode);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
