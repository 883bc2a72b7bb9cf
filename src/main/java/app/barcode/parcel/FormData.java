/*
 * Carries fourteen nullable strings across process boundaries as an Android Parcelable in the
 * SafeParcel format. The constructor sets every field once, and writeToParcel emits each field
 * under a numeric id from 1 to 14 in declaration order. The static CREATOR turns a parcel back
 * into an instance. The ids written here and the ids the creator reads must agree, or values land
 * in the wrong field.
 */
package app.barcode.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.core.gms.internal.barcode.parcel.FormDataCreator;

public final class FormData extends AbstractSafeParcelable {
    /**
     * Android's Parcelable machinery looks up the unmarshaller by this exact static field name, so
     * renaming or removing it breaks reading FormData from a Parcel.
     */
    public static final Parcelable.Creator<FormData> CREATOR = new FormDataCreator();

    @Nullable
    public final String value1;

    @Nullable
    public final String value2;

    @Nullable
    public final String modelInfo;

    @Nullable
    public final String detectorOptions;

    @Nullable
    public final String value5;

    @Nullable
    public final String value6;

    @Nullable
    public final String value7;

    @Nullable
    public final String value8;

    @Nullable
    public final String value9;

    @Nullable
    public final String value10;

    @Nullable
    public final String value11;

    @Nullable
    public final String value12;

    @Nullable
    public final String value13;

    @Nullable
    public final String value14;

    /**
     * Stores the arguments by position without validation; any of them may be null.
     */
    public FormData(
            @Nullable String value1, @Nullable String value2, @Nullable String modelInfo,
            @Nullable String detectorOptions, @Nullable String value5, @Nullable String value6, @Nullable String value7,
            @Nullable String value8, @Nullable String value9, @Nullable String value10, @Nullable String value11, @Nullable String value12, @Nullable String value13,
            @Nullable String value14) {
        this.value1 = value1;
        this.value2 = value2;
        this.modelInfo = modelInfo;
        this.detectorOptions = detectorOptions;
        this.value5 = value5;
        this.value6 = value6;
        this.value7 = value7;
        this.value8 = value8;
        this.value9 = value9;
        this.value10 = value10;
        this.value11 = value11;
        this.value12 = value12;
        this.value13 = value13;
        this.value14 = value14;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position marks a length slot that finishObjectHeader fills in after all
        // fields are written, so both calls must use the same value.
        int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
        // With the last argument false, a null string is skipped rather than written, so the
        // reader sees field 1 as absent.
        SafeParcelWriter.writeString(dest, 1, this.value1, false);
        SafeParcelWriter.writeString(dest, 2, this.value2, false);
        SafeParcelWriter.writeString(dest, 3, this.modelInfo, false);
        SafeParcelWriter.writeString(dest, 4, this.detectorOptions, false);
        SafeParcelWriter.writeString(dest, 5, this.value5, false);
        SafeParcelWriter.writeString(dest, 6, this.value6, false);
        SafeParcelWriter.writeString(dest, 7, this.value7, false);
        SafeParcelWriter.writeString(dest, 8, this.value8, false);
        SafeParcelWriter.writeString(dest, 9, this.value9, false);
        SafeParcelWriter.writeString(dest, 10, this.value10, false);
        SafeParcelWriter.writeString(dest, 11, this.value11, false);
        SafeParcelWriter.writeString(dest, 12, this.value12, false);
        SafeParcelWriter.writeString(dest, 13, this.value13, false);
        SafeParcelWriter.writeString(dest, 14, this.value14, false);
        SafeParcelWriter.finishObjectHeader(dest, headerPosition);
    }
}
