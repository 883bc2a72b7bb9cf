/*
 * Holds one decoded barcode as immutable public fields and writes them to a Parcel in the
 * safe-parcel format, giving each field a fixed id from 1 to 15 in declaration order.
 * BarcodeCreator, exposed as CREATOR, reads objects of this type back. Any nullable field that is
 * null is left out of the parcel, so the reader keeps its default for that id. The four getters
 * return the stored fields without copying them.
 */
package app.barcode.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import app.barcode.result.AccountInfo2;
import app.barcode.result.ContactInfo;
import app.barcode.result.FileDao;
import app.barcode.result.ItemTableV2;
import app.barcode.result.ParserBuilder;
import app.barcode.result.StringPair;
import app.barcode.result.TextRecord;

public final class Barcode extends AbstractSafeParcelable {

    /**
     * Android finds this creator by the name CREATOR to rebuild a Barcode, matching each field by
     * the ids used in writeToParcel.
     */
    public static final Parcelable.Creator<Barcode> CREATOR = new BarcodeCreator();

    public final int format;

    @Nullable
    public final String rawValue;

    @Nullable
    public final String displayValue;

    @Nullable
    public final byte[] rawBytes;

    @Nullable
    public final Point[] cornerPoints;

    public final int valueType;

    @Nullable
    public final AccountInfo2 email;

    @Nullable
    public final ScannerOptionsParcel scannerOptions;

    @Nullable
    public final StringPair phone;

    @Nullable
    public final FeatureDescriptor featureDescriptor;

    @Nullable
    public final ParserBuilder contactInfo;

    @Nullable
    public final ItemTableV2 geoPoint;

    @Nullable
    public final ContactInfo calendarEvent;

    @Nullable
    public final FileDao wifi;

    @Nullable
    public final TextRecord scanResult;

    /**
     * Each argument is stored as is: rawBytes and cornerPoints keep the caller's array references,
     * so later changes to those arrays show through this object.
     */
    public Barcode(int format,
                   @Nullable String rawValue,
                   @Nullable String displayValue,
                   @Nullable byte[] rawBytes,
                   @Nullable Point[] cornerPoints,
                   int valueType,
                   @Nullable AccountInfo2 email,
                   @Nullable ScannerOptionsParcel scannerOptions,
                   @Nullable StringPair phone,
                   @Nullable FeatureDescriptor featureDescriptor,
                   @Nullable ParserBuilder contactInfo,
                   @Nullable ItemTableV2 geoPoint,
                   @Nullable ContactInfo calendarEvent,
                   @Nullable FileDao wifi,
                   @Nullable TextRecord scanResult) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.rawBytes = rawBytes;
        this.cornerPoints = cornerPoints;
        this.valueType = valueType;
        this.email = email;
        this.scannerOptions = scannerOptions;
        this.phone = phone;
        this.featureDescriptor = featureDescriptor;
        this.contactInfo = contactInfo;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
        this.wifi = wifi;
        this.scanResult = scanResult;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned offset marks the reserved header; finishObjectHeader at the end fills in
        // the object's length, so every field write must come between the two calls.
        int offset = SafeParcelWriter.beginObjectHeader(out);
        // Readers match fields by these ids rather than by order, so renumbering any write breaks
        // decoding in the creator.
        SafeParcelWriter.writeInt(out, 1, format);
        // With the last argument false, a null value writes nothing for the id, so a reader sees
        // the field as absent and not as an explicit null.
        SafeParcelWriter.writeString(out, 2, rawValue, false);
        SafeParcelWriter.writeString(out, 3, displayValue, false);
        SafeParcelWriter.writeByteArray(out, 4, rawBytes, false);
        // Each Point is written as a Parcelable element of a typed array, and flags are passed on
        // to each element.
        SafeParcelWriter.writeTypedArray(out, 5, cornerPoints, flags, false);
        SafeParcelWriter.writeInt(out, 6, valueType);
        // Ids 7 to 15 hold nested Parcelables, each written with the same flags and each skipped
        // when null.
        SafeParcelWriter.writeParcelable(out, 7, email, flags, false);
        SafeParcelWriter.writeParcelable(out, 8, scannerOptions, flags, false);
        SafeParcelWriter.writeParcelable(out, 9, phone, flags, false);
        SafeParcelWriter.writeParcelable(out, 10, featureDescriptor, flags, false);
        SafeParcelWriter.writeParcelable(out, 11, contactInfo, flags, false);
        SafeParcelWriter.writeParcelable(out, 12, geoPoint, flags, false);
        SafeParcelWriter.writeParcelable(out, 13, calendarEvent, flags, false);
        SafeParcelWriter.writeParcelable(out, 14, wifi, flags, false);
        SafeParcelWriter.writeParcelable(out, 15, scanResult, flags, false);
        SafeParcelWriter.finishObjectHeader(out, offset);
    }

    /**
     * This returns the stored array itself, so callers that change it change this Barcode.
     */
    @Nullable
    public final Point[] getCornerPoints() {
        return cornerPoints;
    }

    public final int getValueType() {
        return valueType;
    }

    @Nullable
    public final String getDisplayValue() {
        return displayValue;
    }

    public final int getFormat() {
        return format;
    }
}
