package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import app.barcode.parcel.FeatureDescriptor;
import app.barcode.parcel.StringPair;
import app.barcode.parcel.ScannerOptionsParcel;
import app.barcode.parcel.TaggedArray;
import app.barcode.result.AccountInfo2;
import app.barcode.result.AttrDao;
import app.barcode.result.ContactInfo;
import app.barcode.result.FileDao;
import app.barcode.result.ItemTableV2;
import app.barcode.result.ParcelableConfig;
import app.barcode.result.ParcelableInfo;
import app.barcode.result.SevenFieldParcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeParcelTest {

    private static ScannerOptionsParcel roundTrip(Parcel parcel) {
        parcel.setDataPosition(0);
        ScannerOptionsParcel read = ScannerOptionsParcel.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void formatsAndNameComeBackFromTheParcel() {
        Parcel parcel = Parcel.obtain();
        new ScannerOptionsParcel(256 | 32, "scanner").writeToParcel(parcel, 0);
        ScannerOptionsParcel read = roundTrip(parcel);
        assertEquals(288, read.format);
        assertEquals("scanner", read.name);
    }

    @Test
    public void unknownFieldsAreSkippedAndMissingOnesKeepDefaults() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        SafeParcelWriter.writeInt(parcel, 1, 4096);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        ScannerOptionsParcel read = roundTrip(parcel);
        assertEquals(4096, read.format);
        assertNull(read.name);
    }

    @Test
    public void barcodeResultWithItsValuePartsComesBack() {
        ParcelableConfig start = new ParcelableConfig(2024, 5, 6, 7, 8, 9, true, "20240506T070809Z");
        ContactInfo event = new ContactInfo("summary", null, "room", null, "busy", start, null);
        FileDao contact = new FileDao(new SevenFieldParcelable("Ann Lee", null, null, "Ann", null, "Lee", null),
                "org", null, new ScannerOptionsParcel[]{new ScannerOptionsParcel(2, "555")},
                new AccountInfo2[]{new AccountInfo2(1, "a@b.c", null, null)}, new String[]{"https://x"},
                new TaggedArray[]{new TaggedArray(1, new String[]{"line 1", "line 2"})});
        ParcelableInfo barcode = new ParcelableInfo(256, "raw", "display", new byte[]{1, 2},
                new Point[]{new Point(1, 2), new Point(3, 4)}, 11, null, new ScannerOptionsParcel(1, "123"), null,
                new FeatureDescriptor("ssid", "pw", 2), null, new ItemTableV2(48.1, 11.5), event, contact, null);
        Parcel parcel = Parcel.obtain();
        barcode.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ParcelableInfo read = ParcelableInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(256, read.version);
        assertEquals("display", read.subtitle);
        assertEquals(new Point(3, 4), read.cornerPoints[1]);
        assertEquals("123", read.schemaTable.name);
        assertEquals(2, read.content.version);
        assertEquals(11.5, read.ranges.lng, 0);
        assertEquals("room", read.meta.organization);
        assertEquals("20240506T070809Z", read.meta.config.stringValue);
        assertNull(read.meta.altConfig);
        assertEquals("Lee", read.file.sevenField.stringValue6);
        assertEquals("555", read.file.detectorOptions[0].name);
        assertEquals("line 2", read.file.holders[0].values[1]);
        assertNull(read.text);
    }

    private static <T> T parcelAndBack(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void optionParcelsReadBackUnderTheIdsTheyWrite() {
        StringPair pair = parcelAndBack(new StringPair("name", "value"), StringPair.CREATOR);
        assertEquals("name", pair.first);
        assertEquals("value", pair.second);
        AttrDao lines = parcelAndBack(new AttrDao(2, new String[]{"a", "b"}), AttrDao.CREATOR);
        assertEquals(2, lines.type);
        assertEquals("b", lines.lines[1]);
        app.barcode.parcel.ParcelableInfo info = parcelAndBack(
                new app.barcode.parcel.ParcelableInfo(1, 2, 3, 4, 640, 480, true, "x"), app.barcode.parcel.ParcelableInfo.CREATOR);
        assertEquals(640, info.width);
        assertEquals("x", info.label);
    }
}
