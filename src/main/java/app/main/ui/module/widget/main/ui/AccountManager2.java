package app.main.ui.module.widget.main.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers of the crop screen.
 */
public final class AccountManager2 {
    // Turns a bitmap upright for an EXIF orientation (3: 180°, 6: 90°, 8: 270°); other values return it as is.
    public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
        int degrees = orientation == 3 ? 180 : orientation == 6 ? 90 : orientation == 8 ? 270 : 0;
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
