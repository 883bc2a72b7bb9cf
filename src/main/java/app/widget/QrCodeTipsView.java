/*
 * View that fills itself with a tint color, draws a tips bitmap centred horizontally and raised
 * above the middle, and then cuts a transparent rounded square through the fill under the bitmap.
 * onMeasure stores the size into viewWidth and viewHeight. onSizeChanged uses that width to
 * rescale the bitmap to a square 78% as wide as the view. onDraw runs background, bitmap and
 * cutout in that order on an offscreen layer. All three drawing steps share one Paint, so the
 * cutout must reset the transfer mode it sets.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;

import app.analytics.params.upload.ColorIds;
import app.ui.lazy.DrawableRes2;

public final class QrCodeTipsView extends View {
    public int viewHeight;
    public int viewWidth;
    public Bitmap qrCodeTipsBackground;
    public Paint paint;

    public QrCodeTipsView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public QrCodeTipsView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        new LinkedHashMap();
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(ContextCompat.getColor(context, ColorIds.qrCodeTipsColor));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Fixing inDensity at 480 makes decodeResource treat the image as 480-dpi whatever
        // resource folder it comes from, and scale it from there to the screen density.
        options.inDensity = 480;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        this.qrCodeTipsBackground = BitmapFactory.decodeResource(context.getResources(), DrawableRes2.qrCodeTipsImage, options);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 在离屏图层上绘制，使 CLEAR 模式能挖出透明区域
        if (canvas != null) {
            // 31 is the all-flags value for saveLayer.
            canvas.saveLayer(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight, (Paint) null, 31);
        }

        drawBackground(canvas);

        drawCenteredBitmap(canvas);

        drawCutoutFrame(canvas);
    }

    public final void drawBackground(Canvas canvas) {
        RectF rectF = new RectF(0.0f, 0.0f, (float) this.viewWidth, (float) this.viewHeight);
        if (canvas != null) {
            canvas.drawRect(rectF, this.paint);
        }
    }

    /**
     * left = viewWidth/2 - width/2. The top also subtracts half the width, which matches the
     * height once onSizeChanged has made the bitmap square, and lifts it 100 px more. With a
     * 1000x2000 view and a 780 px bitmap: left 500-390=110, top 1000-390-100=510.
     */
    public final void drawCenteredBitmap(Canvas canvas) {
        Bitmap bitmap = this.qrCodeTipsBackground;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int i = this.viewWidth / 2;
            int i2 = width / 2;
            float f2 = (float) (i - i2);
            float f3 = (float) (this.viewHeight / 2 - i2 - 100);
            if (canvas != null) {
                canvas.drawBitmap(bitmap, f2, f3, this.paint);
            }
        }
    }

    public final void drawCutoutFrame(Canvas canvas) {
        Bitmap bitmap = this.qrCodeTipsBackground;
        if (bitmap != null) {
            // The cutout side is 80 px less than the bitmap width, centred horizontally, with its
            // top 40 px below the bitmap's top. With the same numbers: side 700, left 500-350=150,
            // top 1000-390-100+40=550, giving the rectangle 150..850 by 550..1250.
            float width = (float) (bitmap.getWidth() - 80);
            float f = (float) (this.viewWidth / 2) - width / 2.0f;
            float f2 = (float) (this.viewHeight / 2 - bitmap.getHeight() / 2 - 100 + 40);
            RectF rectF = new RectF(f, f2, f + width, width + f2);
            // CLEAR erases the layer's pixels under the rounded rectangle. The mode is removed
            // afterwards because the shared paint would otherwise clear the whole background fill
            // on the next onDraw.
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (canvas != null) {
                canvas.drawRoundRect(rectF, 20.0f, 20.0f, this.paint);
            }
            this.paint.setXfermode(null);
        }
    }

    @Override
    public void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // These are the spec sizes, not the resolved measured size, so under wrap_content they
        // hold the parent's limit.
        this.viewWidth = View.MeasureSpec.getSize(i);
        this.viewHeight = View.MeasureSpec.getSize(i2);
    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Reads the viewWidth stored by onMeasure; the side is 78% of it, e.g. 1000 gives 780x780.
        // Each call rescales the current bitmap to that fixed size, so the result depends only on
        // the latest width.
        double d = ((double) this.viewWidth) * 0.78d;

        Bitmap bitmap = this.qrCodeTipsBackground;
        this.qrCodeTipsBackground = bitmap != null ? scaleBitmap(bitmap, (int) d, (int) d) : null;
    }

    /**
     * Draws the source into a new ARGB_8888 bitmap through a matrix that scales by i/width and
     * i2/height from the origin. For example, 1080x1080 scaled to 780 uses about 0.722 on both
     * axes. Unequal ratios stretch the image.
     */
    public final Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((((float) i) * 1.0f) / ((float) width), (((float) i2) * 1.0f) / ((float) height), 0.0f, 0.0f);
        Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawBitmap(bitmap, matrix, new Paint());
        return createBitmap;
    }

    public final int getViewHeight() {
        return this.viewHeight;
    }

    public final void setViewHeight(int i) {
        this.viewHeight = i;
    }

    public final int getViewWidth() {
        return this.viewWidth;
    }

    public final void setViewWidth(int i) {
        this.viewWidth = i;
    }

    public final Bitmap getQrCodeTipsBackground() {
        return this.qrCodeTipsBackground;
    }

    public final void setQrCodeTipsBackground(Bitmap bitmap) {
        this.qrCodeTipsBackground = bitmap;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint paint2) {
        this.paint = paint2;
    }
}
