package app.ui.popup.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.standin.PlayServicesStandIn;
import com.weldeza.bridge.home.ResultType;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.account.service.ResultItem;
import app.account.service.ResultList;
import app.camera.result.config.CameraConfigFactory;
import app.network.upload.AppResourceIds;
import app.sdk.ml.vision.barcode.internal.raw.RawBarcode;
import app.widget.CameraActivity;
import app.widget.CopyTextActivity;
import internal.Barcode;
import mlkit.barcode.image.AccessibilityAppScanner;

@RunWith(RobolectricTestRunner.class)
public class ImageAnalyzerTest {
    static final int W = 640, H = 320;

    final List<List<? extends Barcode>> results = new ArrayList<>();
    final ImageAnalyzer analyzer = new ImageAnalyzer((barcodes, width, height) -> {
        assertEquals(W, (int) width);
        assertEquals(H, (int) height);
        results.add(barcodes);
        return null;
    });

    @Test
    public void aFrameWithAQrAndAnAztecCodeGivesBothValuesAndClosesTheFrame() throws Exception {
        assertTrue(analyze(frame("https://example.org/qr", BarcodeFormat.QR_CODE, "AZTEC-42", BarcodeFormat.AZTEC)));
        assertEquals(1, results.size());
        List<String> found = new ArrayList<>();
        for (Barcode barcode : results.get(0)) {
            found.add(barcode.getFormat() + " " + barcode.getValueType() + " " + barcode.getRawValue());
        }
        found.sort(null);
        assertEquals("[256 8 https://example.org/qr, 4096 7 AZTEC-42]", found.toString());
    }

    @Test
    public void theCameraInQrModeAnalyzesItsFramesAndOpensTheQrResultPageShowingTheValue() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity.launch(application, CameraConfigFactory.create(ResultType.TYPE_QR_CODE), "");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        assertTrue(camera.findViewById(app.R.id.qr_preview).isShown());
        assertTrue(analyze(camera.getQrAnalyzer(), frame("https://example.org/scan", BarcodeFormat.QR_CODE, null, null)));
        Intent page = shadowOf(camera).getNextStartedActivity();
        assertEquals(CopyTextActivity.class.getName(), page.getComponent().getClassName());
        CopyTextActivity shown = Robolectric.buildActivity(CopyTextActivity.class, page).setup().get();
        assertEquals("https://example.org/scan", ((TextView) shown.findViewById(AppResourceIds.titleText)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theQrCamerasTipsKeepTheirShadeWhenDrawnAgain() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity.launch(application, CameraConfigFactory.create(ResultType.TYPE_QR_CODE), "");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(application).getNextStartedActivity()).setup().get();
        View tips = ((ViewGroup) camera.findViewById(app.R.id.qr_preview).getParent()).getChildAt(1);
        tips.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tips.layout(0, 0, 400, 800);
        for (int draw = 1; draw <= 2; draw++) {
            Bitmap screen = Bitmap.createBitmap(400, 800, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(screen);
            int saved = canvas.save();
            tips.draw(canvas);
            canvas.restoreToCount(saved);
            assertEquals("draw " + draw, camera.getColor(app.R.color.uikit_qr_tips), screen.getPixel(2, 2));
        }
    }

    final PlayServicesStandIn gms = PlayServicesStandIn.get();

    @Before
    public void playServices() {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(PlayServicesStandIn.component(), gms.broker);
    }

    @Test
    public void eachDetectionIsLoggedToPlayServicesTelemetryThroughTheServiceBroker() throws Exception {
        gms.telemetry.clear();
        assertTrue(analyze(frame("logged", BarcodeFormat.QR_CODE, null, null)));
        for (int i = 0; i < 200 && gms.telemetry.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Parcel parcel = Parcel.obtain();
        gms.telemetry.get(0).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ResultItem event = ResultList.CREATOR.createFromParcel(parcel).getItems().get(0);
        // The bundled detector is the thick one; no error.
        assertEquals(24302, event.typeCode);
        assertEquals(0, event.resultCode);
    }

    @Test
    public void framesWithoutAWantedCodeGiveNothingAndTheScanGoesOn() throws Exception {
        assertTrue(analyze(frame(null, null, null, null)));
        // Code 128 is not among the analyzer's formats (QR code and Aztec).
        assertTrue(analyze(frame("CODE128-7", BarcodeFormat.CODE_128, null, null)));
        assertTrue(results.isEmpty());
        assertTrue(analyze(frame("second try", BarcodeFormat.QR_CODE, null, null)));
        assertEquals("second try", results.get(0).get(0).getRawValue());
    }

    @Test
    public void barcodeGeometryIsRotatedIntoTheUprightImageAndUnknownFormatsAreMinusOne() {
        Rect box = new Rect(10, 20, 30, 40);
        Point[] corners = {new Point(10, 20), new Point(30, 40)};
        RawBarcode raw = new RawBarcode() {
            public int getFormat() { return 8192; }
            public Rect getBoundingBox() { return box; }
            public int getValueType() { return 7; }
            public String getRawValue() { return "x"; }
            public Point[] getCornerPoints() { return corners; }
        };
        // A 100x50 frame turned by 90 degrees: (x, y) lands at (50 - y, x).
        Barcode barcode = new Barcode(raw, AccessibilityAppScanner.getInstance().getRotationMatrix(100, 50, 1));
        assertEquals(new Rect(10, 10, 30, 30), barcode.getBoundingBox());
        assertEquals(new Point(30, 10), barcode.getCornerPoints()[0]);
        assertEquals(new Point(10, 30), barcode.getCornerPoints()[1]);
        assertEquals(-1, barcode.getFormat());
        assertNull(AccessibilityAppScanner.getInstance().getRotationMatrix(100, 50, 0));
    }

    /** Runs the analyzer on one frame and waits until it closes the frame. */
    boolean analyze(ImageProxy proxy) throws InterruptedException {
        return analyze(analyzer, proxy);
    }

    boolean analyze(ImageAnalysis.Analyzer analyzer, ImageProxy proxy) throws InterruptedException {
        closed.set(false);
        analyzer.analyze(proxy);
        for (int i = 0; i < 500 && !closed.get(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return closed.get();
    }

    final AtomicBoolean closed = new AtomicBoolean();

    /** A YUV_420_888 camera frame whose luma plane shows up to two codes side by side. */
    ImageProxy frame(String left, BarcodeFormat leftFormat, String right, BarcodeFormat rightFormat) throws Exception {
        byte[] luma = new byte[W * H];
        java.util.Arrays.fill(luma, (byte) 255);
        draw(luma, left, leftFormat, 20);
        draw(luma, right, rightFormat, W / 2 + 20);
        Image.Plane plane = new Image.Plane() {
            public int getRowStride() { return W; }
            public int getPixelStride() { return 1; }
            public ByteBuffer getBuffer() { return ByteBuffer.wrap(luma); }
        };
        Image.Plane chroma = new Image.Plane() {
            public int getRowStride() { return W; }
            public int getPixelStride() { return 2; }
            public ByteBuffer getBuffer() { return ByteBuffer.allocate(W * H / 2); }
        };
        Image image = new Image() {
            public int getFormat() { return 35; }
            public int getWidth() { return W; }
            public int getHeight() { return H; }
            public long getTimestamp() { return 0; }
            public int getTransform() { return 0; }
            public int getScalingMode() { return 0; }
            public Plane[] getPlanes() { return new Plane[]{plane, chroma, chroma}; }
            public void close() { }
        };
        ImageInfo info = (ImageInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ImageInfo.class},
                (p, m, a) -> m.getName().equals("getRotationDegrees") ? 0 : null);
        return (ImageProxy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ImageProxy.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getImage": return image;
                case "getImageInfo": return info;
                case "getWidth": return W;
                case "getHeight": return H;
                case "close": closed.set(true); return null;
                default: return null;
            }
        });
    }

    static void draw(byte[] luma, String text, BarcodeFormat format, int left) throws Exception {
        if (text == null) {
            return;
        }
        int width = format == BarcodeFormat.CODE_128 ? 280 : 240;
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, 240);
        for (int y = 0; y < matrix.getHeight() && y + 40 < H; y++) {
            for (int x = 0; x < matrix.getWidth() && left + x < W; x++) {
                if (matrix.get(x, y)) {
                    luma[(y + 40) * W + left + x] = 0;
                }
            }
        }
    }
}
