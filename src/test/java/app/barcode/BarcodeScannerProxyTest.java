package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Point;
import android.os.Parcel;

import app.barcode.parcel.Barcode;
import app.barcode.parcel.BarcodeScannerProxy;
import app.barcode.parcel.FeatureDescriptor;
import app.barcode.result.ItemTableV2;
import app.rpc.collect.AbstractSorter;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.mlkit_vision_barcode.zzyu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeScannerProxyTest {

    @Test
    public void scanSendsImageAndMetadataAndReadsBarcodesBack() throws Exception {
        Object image = new Object();
        List<Object> seen = new ArrayList<>();
        AbstractSorter scanner = new AbstractSorter("com.google.mlkit.vision.barcode.aidls.IBarcodeScanner") {
            @Override
            public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) {
                seen.add(code);
                seen.add(ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder())));
                seen.add(data.readInt());
                zzyu.CREATOR.createFromParcel(data);
                reply.writeNoException();
                reply.writeTypedList(Arrays.asList(new Barcode(256, "https://example.org", "example.org", null,
                        new Point[]{new Point(1, 2)}, 8, null, null, null, new FeatureDescriptor("ssid", "pw", 2), null,
                        new ItemTableV2(48.1, 11.5), null, null, null)));
                return true;
            }
        };

        List barcodes = new BarcodeScannerProxy(scanner).scan(ObjectWrapper.wrap(image), new zzyu(640, 480, 0, 0, 5L));

        assertEquals(3, seen.get(0));
        assertSame(image, seen.get(1));
        assertEquals(1, seen.get(2));
        Barcode barcode = (Barcode) barcodes.get(0);
        assertEquals(256, barcode.getFormat());
        assertEquals("https://example.org", barcode.rawValue);
        assertEquals(new Point(1, 2), barcode.getCornerPoints()[0]);
        assertEquals("pw", barcode.featureDescriptor.type);
        assertEquals(11.5, barcode.geoPoint.lng, 0);
    }
}
