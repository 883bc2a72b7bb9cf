package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Stand-in for Android-Image-Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper, not served),
 * with the members the app calls: it loads the image of a uri, rotates it by 90° steps and crops it to the crop
 * window, which starts 10% inside each edge of the image, as the library's does.
 */
public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private Rect cropRect;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image (here on the calling thread) and resets the crop window. */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) return;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        bitmap = bm;
        cropRect = bm == null ? null : new Rect(bm.getWidth() / 10, bm.getHeight() / 10,
                bm.getWidth() - bm.getWidth() / 10, bm.getHeight() - bm.getHeight() / 10);
    }

    /** Rotates the image (and its crop window) clockwise by the given degrees, a multiple of 90. */
    public void rotateImage(int degrees) {
        if (bitmap == null) return;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Rect old = cropRect;
        int h = bitmap.getHeight();
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), h, matrix, true));
        if (((degrees % 360) + 360) % 360 == 90) cropRect = new Rect(h - old.bottom, old.left, h - old.top, old.right);
    }

    public Rect getCropRect() {
        return cropRect == null ? null : new Rect(cropRect);
    }

    public void setCropRect(Rect rect) {
        cropRect = new Rect(rect);
    }

    /** The image inside the crop window, or null before an image is set. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) return null;
        return Bitmap.createBitmap(bitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }
}
