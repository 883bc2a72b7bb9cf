/*
 * Parcelable result carrying a version, an integer result code and an optional Intent. It is
 * written as safe-parcel ids 1, 2 and 3, and AccountManager2 reads it back through CREATOR. As a
 * Result it reports success or cancellation from the code alone.
 */
package app.auth.signin.result;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class AppContext extends AbstractSafeParcelable implements Result {

    public static final Parcelable.Creator<AppContext> CREATOR = new AccountManager2();
    public final int version;
    public int resultCode;

    @Nullable
    public Intent modelInfo;

    public AppContext() {
        // Defaults to version 2, code 0 and no intent, so getStatus reports success.
        this(2, 0, null);
    }

    public AppContext(int version, int resultCode, @Nullable Intent modelInfo) {
        this.version = version;
        this.resultCode = resultCode;
        this.modelInfo = modelInfo;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n2) {
        Parcel parcel2 = parcel;
        int n3 = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel2,1, this.version);
        SafeParcelWriter.writeInt(parcel2,2, this.resultCode);
        // With writeNull false, a null intent writes no field, so the reader leaves it null.
        SafeParcelWriter.writeParcelable(parcel2,3,  this.modelInfo, n2, false);
        SafeParcelWriter.finishObjectHeader(parcel2,n3);
    }

    @Override
    public final Status getStatus() {
        // A result code of 0 means success.
        return this.resultCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
    }
}
