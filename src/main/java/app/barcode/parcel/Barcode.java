package app.barcode.parcel;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable barcode result whose fields are all final and set only by the constructor.
 */
public final class Barcode extends AbstractSafeParcelable {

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
    public final Email email;

    @Nullable
    public final ScannerOptionsParcel scannerOptions;

    @Nullable
    public final Phone phone;

    @Nullable
    public final FeatureDescriptor featureDescriptor;

    @Nullable
    public final ContactInfo contactInfo;

    @Nullable
    public final GeoPoint geoPoint;

    @Nullable
    public final CalendarEvent calendarEvent;

    @Nullable
    public final WiFi wifi;

    @Nullable
    public final FormData scanResult;

    /**
     * Arguments are stored as given, with no checks; rawBytes and cornerPoints are kept by
     * reference, so changes to those arrays show through this object.
     */
    public Barcode(int format,
                   @Nullable String rawValue,
                   @Nullable String displayValue,
                   @Nullable byte[] rawBytes,
                   @Nullable Point[] cornerPoints,
                   int valueType,
                   @Nullable Email email,
                   @Nullable ScannerOptionsParcel scannerOptions,
                   @Nullable Phone phone,
                   @Nullable FeatureDescriptor featureDescriptor,
                   @Nullable ContactInfo contactInfo,
                   @Nullable GeoPoint geoPoint,
                   @Nullable CalendarEvent calendarEvent,
                   @Nullable WiFi wifi,
                   @Nullable FormData scanResult) {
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
        // Field ids 1 to 15 follow declaration order and form the wire layout; renumbering one
        // makes readers of older parcels misplace it.
        int offset = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 1, format);
        SafeParcelWriter.writeString(out, 2, rawValue, false);
        SafeParcelWriter.writeString(out, 3, displayValue, false);
        SafeParcelWriter.writeByteArray(out, 4, rawBytes, false);
        // The same flags go to every nested parcelable, so the points and typed objects follow the
        // caller's write mode.
        SafeParcelWriter.writeTypedArray(out, 5, cornerPoints, flags, false);
        SafeParcelWriter.writeInt(out, 6, valueType);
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
