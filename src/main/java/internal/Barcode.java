/*
 * Wraps a RawBarcode and exposes its format, value type, raw value, bounding box and corner
 * points. The constructor hands the raw box and corner points to AppContext.transform with the
 * matrix before any getter is called. Each getter then reads straight from the raw barcode, except
 * the format, which is clamped.
 */
package internal;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.ml.vision.barcode.internal.raw.RawBarcode;
import app.sdk.ml.vision.common.internal.AppContext;
import com.google.android.gms.common.internal.Preconditions;

/** A detected barcode backed by a {@link RawBarcode}. */
public class Barcode {
    private final RawBarcode rawBarcode;

    public Barcode(@NonNull RawBarcode rawBarcode, @Nullable Matrix matrix) {
        Preconditions.checkNotNull(rawBarcode);
        this.rawBarcode = rawBarcode;
        Rect boundingBox = rawBarcode.getBoundingBox();
        // A null matrix or a missing box skips the transform.
        if (boundingBox != null && matrix != null) {
            AppContext.transform(boundingBox, matrix);
        }
        Point[] cornerPoints = rawBarcode.getCornerPoints();
        if (cornerPoints != null && matrix != null) {
            AppContext.transform(cornerPoints, matrix);
        }
    }

    public int getFormat() {
        int format = rawBarcode.getFormat();
        // Formats above 4096 and 0 are reported as -1
        if (format > 4096 || format == 0) {
            // For example, 8192 and 0 both become -1, while 4096 itself is returned unchanged.
            return -1;
        }
        return format;
    }

    public int getValueType() {
        return rawBarcode.getValueType();
    }

    @Nullable
    public String getRawValue() {
        return rawBarcode.getRawValue();
    }

    @Nullable
    public Rect getBoundingBox() {
        return rawBarcode.getBoundingBox();
    }

    @Nullable
    public Point[] getCornerPoints() {
        return rawBarcode.getCornerPoints();
    }
}
