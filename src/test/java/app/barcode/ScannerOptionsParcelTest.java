package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import app.barcode.parcel.ScannerOptionsParcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScannerOptionsParcelTest {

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
}
