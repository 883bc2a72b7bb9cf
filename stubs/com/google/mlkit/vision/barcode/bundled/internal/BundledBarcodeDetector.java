/*
 * Stand-in for ML Kit's barcode detector (the bundled native engine, or the one Google Play services
 * loads): neither can run on the JVM. It registers itself as the detector creator for
 * BarcodeScannerOptions and decodes each frame with ZXing (com.google.zxing:core), returning the
 * app's own internal.Barcode results.
 */
package com.google.mlkit.vision.barcode.bundled.internal;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Image;

import androidx.annotation.NonNull;

import com.google.firebase.components.Component;
import com.google.firebase.inject.Provider;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import app.sdk.ml.vision.barcode.internal.raw.RawBarcode;
import barcode.BarcodeScannerOptions;
import internal.Barcode;
import mlkit.barcode.convert.CacheLogger;
import mlkit.barcode.image.AccessibilityAppScanner;
import mlkit.barcode.image.AppInfo;

public final class BundledBarcodeDetector implements CacheLogger {

    /** ML Kit format bits, in the order of ZXING_FORMATS. */
    static final int[] FORMAT_BITS = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096};
    static final BarcodeFormat[] ZXING_FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final int formats;
    private GenericMultipleBarcodeReader reader;
    private Map<DecodeHintType, Object> hints;

    public BundledBarcodeDetector(BarcodeScannerOptions options) {
        this.formats = options.getFormats();
    }

    /** Registers the creator of this detector with the scanner's detector registry. */
    public static List<Component<?>> getComponents() {
        AppInfo.Candidate candidate = new AppInfo.Candidate();
        candidate.clazz = BarcodeScannerOptions.class;
        candidate.converter = (Provider<Function<BarcodeScannerOptions, CacheLogger>>) () -> BundledBarcodeDetector::new;
        candidate.priority = 100;
        return Collections.singletonList(Component.intoSet(candidate, AppInfo.Candidate.class));
    }

    @Override
    public boolean zzc() {
        Map<DecodeHintType, Object> map = new EnumMap<>(DecodeHintType.class);
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (int i = 0; i < FORMAT_BITS.length; i++) {
            if (formats == 0 || (formats & FORMAT_BITS[i]) != 0) {
                wanted.add(ZXING_FORMATS[i]);
            }
        }
        map.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints = map;
        reader = new GenericMultipleBarcodeReader(new MultiFormatReader());
        return true;
    }

    @NonNull
    @Override
    public List<Barcode> detect(@NonNull InputImage image) throws MlKitException {
        if (reader == null) {
            throw new MlKitException("Barcode detector is not loaded", 14);
        }
        Result[] results;
        try {
            results = reader.decodeMultiple(new BinaryBitmap(new HybridBinarizer(luminance(image))), hints);
        } catch (NotFoundException e) {
            return new ArrayList<>();
        }
        List<Barcode> barcodes = new ArrayList<>();
        int rotation = image.getRotationDegrees() / 90;
        for (Result result : results) {
            barcodes.add(new Barcode(new DecodedBarcode(result),
                    AccessibilityAppScanner.getInstance().getRotationMatrix(image.getWidth(), image.getHeight(), rotation)));
        }
        return barcodes;
    }

    @Override
    public void zzb() {
        reader = null;
    }

    static LuminanceSource luminance(InputImage image) throws MlKitException {
        int width = image.getWidth();
        int height = image.getHeight();
        switch (image.getFormat()) {
            case InputImage.IMAGE_FORMAT_BITMAP: {
                Bitmap bitmap = image.getBitmapInternal();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                return new RGBLuminanceSource(width, height, pixels);
            }
            case InputImage.IMAGE_FORMAT_NV21:
            case InputImage.IMAGE_FORMAT_YV12: {
                ByteBuffer buffer = image.getByteBuffer().duplicate();
                buffer.rewind();
                byte[] data = new byte[width * height];
                buffer.get(data);
                return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }
            case InputImage.IMAGE_FORMAT_YUV_420_888: {
                Image.Plane luma = image.getPlanes()[0];
                ByteBuffer buffer = luma.getBuffer().duplicate();
                byte[] data = new byte[width * height];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        data[y * width + x] = buffer.get(y * luma.getRowStride() + x * luma.getPixelStride());
                    }
                }
                return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            }
            default:
                throw new MlKitException("Unsupported image format: " + image.getFormat(), 3);
        }
    }

    /** One ZXing result seen as the raw barcode the app reads. */
    static final class DecodedBarcode implements RawBarcode {
        final Result result;
        final Point[] corners;
        final Rect box;

        DecodedBarcode(Result result) {
            this.result = result;
            ResultPoint[] points = result.getResultPoints() == null ? new ResultPoint[0] : result.getResultPoints();
            corners = new Point[points.length];
            Rect bounds = null;
            for (int i = 0; i < points.length; i++) {
                corners[i] = new Point((int) points[i].getX(), (int) points[i].getY());
                if (bounds == null) {
                    bounds = new Rect(corners[i].x, corners[i].y, corners[i].x, corners[i].y);
                } else {
                    bounds.union(corners[i].x, corners[i].y);
                }
            }
            box = bounds;
        }

        @Override
        public int getFormat() {
            for (int i = 0; i < ZXING_FORMATS.length; i++) {
                if (ZXING_FORMATS[i] == result.getBarcodeFormat()) {
                    return FORMAT_BITS[i];
                }
            }
            return 0;
        }

        @Override
        public Rect getBoundingBox() {
            return box;
        }

        @Override
        public int getValueType() {
            switch (ResultParser.parseResult(result).getType()) {
                case ADDRESSBOOK: return 1;
                case EMAIL_ADDRESS: return 2;
                case ISBN: return 3;
                case TEL: return 4;
                case PRODUCT: return 5;
                case SMS: return 6;
                case TEXT: return 7;
                case URI: return 8;
                case WIFI: return 9;
                case GEO: return 10;
                case CALENDAR: return 11;
                default: return 0;
            }
        }

        @Override
        public String getRawValue() {
            return result.getText();
        }

        @Override
        public Point[] getCornerPoints() {
            return corners;
        }
    }
}
