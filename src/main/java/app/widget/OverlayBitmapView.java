/*
 * Shows a background bitmap with a second, smaller bitmap drawn over it at an offset. The
 * constructor decodes both bitmaps from app resources and derives half-widths and a centering
 * offset from their sizes. onMeasure sizes the view to the background when the parent does not fix
 * the size, and onDraw places the overlay at the public point field.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import app.ui.kit.res.ToastCompat;

/**
 * Draws the background bitmap at the top-left and, once point is set, the overlay shifted by
 * point.
 */
public class OverlayBitmapView extends View {
    public Bitmap background;
    public float radius = 0.0f;
    public float padding;
    public Paint paint = new Paint();
    public Bitmap overlay;
    public PointF point;
    public PointF initialOffset = new PointF();

    public OverlayBitmapView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public OverlayBitmapView(Context context, AttributeSet attributeSet, int defaultStyleAttributeResId) {
        super(context, attributeSet, defaultStyleAttributeResId);
        initBitmaps(context);
    }

    @Override // View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(this.background, 0.0f, 0.0f, this.paint);
        // point starts null, so only the background is drawn until it is assigned.
        if (this.point != null) {
            // save and restore keep the translation to the overlay alone, so it does not carry
            // into later drawing on this canvas.
            canvas.save();
            canvas.translate(this.point.x, this.point.y);
            canvas.drawBitmap(this.overlay, 0.0f, 0.0f, this.paint);
            canvas.restore();
        }
    }

    @Override // View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize;
        int heightSpecSize;
        // The size super measures is replaced by the setMeasuredDimension call below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize2 = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize2 = View.MeasureSpec.getSize(heightMeasureSpec);
        // Unless the mode is EXACTLY (1073741824), the size is the background plus padding, with
        // no cap under AT_MOST, so the view may ask for more than the parent offers.
        if (widthSpecMode == 1073741824) {
            widthSpecSize = widthSpecSize2;
        } else {
            widthSpecSize = this.background.getWidth() + getPaddingLeft() + getPaddingRight();
        }
        if (heightSpecMode == 1073741824) {
            heightSpecSize = heightSpecSize2;
        } else {
            heightSpecSize = this.background.getHeight() + getPaddingBottom() + getPaddingTop();
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize);
    }

    public final void initBitmaps(Context context) {
        this.background = BitmapFactory.decodeResource(context.getResources(), ToastCompat.light_bulb);
        this.overlay = BitmapFactory.decodeResource(context.getResources(), ToastCompat.light_slice);
        // Both halves use integer division before widening to float, e.g. a 201 px wide background
        // gives 100.0.
        this.radius = this.background.getWidth() / 2;
        this.padding = this.overlay.getWidth() / 2;
        // Offset that centers the overlay on the point (radius, radius), e.g. background 200 and
        // overlay 40 give (80, 80), so the overlay spans 80 to 120 on each axis; that point is the
        // background's center only when the background is square.
        this.initialOffset.set(this.radius - this.padding, this.radius - this.padding);
    }
}
