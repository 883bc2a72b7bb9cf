package app.sdk.ml.vision.barcode.internal.raw;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * A barcode that is detected from an image.
 */
public interface RawBarcode {
    int getFormat();

    @Nullable
    Rect getBoundingBox();

    int getValueType();

    @Nullable
    String getRawValue();

    /**
     * Geometry getters may return null; Barcode checks before transforming them.
     */
    @Nullable
    Point[] getCornerPoints();
}
