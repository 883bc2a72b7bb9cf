package app.barcode.result;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ParcelableInfo extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new BarcodeDataCreator();

    /**
     * 1: version
     */
    public final int version;

    /**
     * 2: title
     */
    @Nullable
    public final String title;

    /**
     * 3: subtitle
     */
    @Nullable
    public final String subtitle;

    /**
     * 4: data
     */
    @Nullable
    public final byte[] data;

    /**
     * 5: cornerPoints
     */
    @Nullable
    public final Point[] cornerPoints;

    /**
     * 6: valueFormat
     */
    public final int valueFormat;

    /**
     * 7: accountInfo
     */
    @Nullable
    public final AccountInfo2 accountInfo;

    /**
     * 8 schemaTable
     */
    @Nullable
    public final SchemaTable schemaTable;

    /**
     * 9 stringPair
     */
    @Nullable
    public final StringPair stringPair;

    /**
     * 10 content
     */
    @Nullable
    public final ContentInfo content;

    /**
     * 11 parser
     */
    @Nullable
    public final ParserBuilder parser;

    /**
     * 12 ranges
     */
    @Nullable
    public final ItemTableV2 ranges;

    /**
     * 13 contactInfo == meta
     */
    @Nullable
    public final ContactInfo meta;

    /**
     * 14 file
     */
    @Nullable
    public final FileDao file;

    /**
     * 15 text
     */
    @Nullable
    public final TextRecord text;

    public ParcelableInfo(
            final int version,
            @Nullable final String title,
            @Nullable final String subtitle,
            @Nullable final byte[] data,
            @Nullable final Point[] cornerPoints,
            final int valueFormat,
            @Nullable final AccountInfo2 accountInfo,
            @Nullable final SchemaTable schemaTable,
            @Nullable final StringPair stringPair,
            @Nullable final ContentInfo content,
            @Nullable final ParserBuilder parser,
            @Nullable final ItemTableV2 ranges,
            @Nullable final ContactInfo contactInfo,
            @Nullable final FileDao file,
            @Nullable final TextRecord text) {
        this.version = version;
        this.title = title;
        this.subtitle = subtitle;
        this.data = data;
        this.cornerPoints = cornerPoints;
        this.valueFormat = valueFormat;
        this.accountInfo = accountInfo;
        this.schemaTable = schemaTable;
        this.stringPair = stringPair;
        this.content = content;
        this.parser = parser;
        this.ranges = ranges;
        this.meta = contactInfo;
        this.file = file;
        this.text = text;
    }

    @Override
    public final void writeToParcel(final Parcel out, final int flags) {
        int start = SafeParcelWriter.beginHeader(out);
        SafeParcelWriter.write(out, 1, version);
        SafeParcelWriter.write(out, 2, title, false);
        SafeParcelWriter.write(out, 3, subtitle, false);
        SafeParcelWriter.write(out, 4, data, false);
        SafeParcelWriter.write(out, 5, cornerPoints, flags, false);
        SafeParcelWriter.write(out, 6, valueFormat);
        SafeParcelWriter.write(out, 7, accountInfo, flags, false);
        SafeParcelWriter.write(out, 8, schemaTable, flags, false);
        SafeParcelWriter.write(out, 9, stringPair, flags, false);
        SafeParcelWriter.write(out, 10, content, flags, false);
        SafeParcelWriter.write(out, 11, parser, flags, false);
        SafeParcelWriter.write(out, 12, ranges, flags, false);
        SafeParcelWriter.write(out, 13, meta, flags, false);
        SafeParcelWriter.write(out, 14, file, flags, false);
        SafeParcelWriter.write(out, 15, text, flags, false);
        SafeParcelWriter.finishHeader(out, start);
    }
}
