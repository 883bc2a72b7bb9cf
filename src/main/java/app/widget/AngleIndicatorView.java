/*
 * Draws a crosshair through an origin point taken from layout attributes, plus a dashed line
 * through that point rotated by degree. The constructor reads the origin and color attributes
 * first and only then builds the two paints, so both paints start with the attribute color.
 * onMeasure works out the content area that onDraw uses for line lengths and for the size of the
 * dashed-line bitmap. setColor and setDegree change the shared paints or the angle and request a
 * redraw.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.ui.kit.res.ToastStyleable;

public class AngleIndicatorView extends View {
    public Paint dashPaint;
    public int originX;
    public int originY;
    /**
     * Angle in degrees; Canvas.rotate turns positive values clockwise on screen, because y points
     * down.
     */
    public float degree;
    public int color = Color.BLUE;
    public Paint linePaint;
    /**
     * Size of the area inside the padding; it starts at 0 and is rewritten at the end of each
     * onMeasure.
     */
    public int contentWidth = 0;
    public int contentHeight = 0;

    public AngleIndicatorView(Context ctx, AttributeSet attributeSet) {
        this(ctx, attributeSet, 0);
    }

    public AngleIndicatorView(Context ctx, AttributeSet attributeSet, int styleDefault) {
        super(ctx, attributeSet, styleDefault);
        initAttributes(ctx, attributeSet, styleDefault, 0);
        initPaints();
    }

    @Override // View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the drawing origin to (originX, originY) so the two axis lines cross there; their
        // negative start values reach back to the view's left and top edges.
        canvas.translate(this.originX, this.originY);
        canvas.drawLine(-this.originX, 0.0f, this.contentWidth, 0.0f, this.linePaint);
        canvas.drawLine(0.0f, -this.originY, 0.0f, this.contentHeight, this.linePaint);
        // The side is the diagonal of the content area so the rotated line fits at any angle, e.g.
        // 300 by 400 gives 500; a zero content size gives a zero side, which Bitmap.createBitmap
        // does not accept.
        int bitmapWidth = (int) Math.sqrt((this.contentWidth * this.contentWidth) + (this.contentHeight * this.contentHeight));
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapWidth, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        // Rotating about the bitmap's center makes the dash from -side/2 to side/2 pass through
        // that center at the chosen angle.
        bitmapCanvas.translate(bitmapWidth / 2, bitmapWidth / 2);
        bitmapCanvas.rotate(this.degree);
        int dashWidth = -(bitmapWidth / 2);
        bitmapCanvas.drawLine(dashWidth, 0.0f, bitmapWidth / 2, 0.0f, this.dashPaint);
        // Drawing at (-side/2, -side/2) on the translated canvas puts the bitmap's center, the
        // pivot of the dash, on the origin; with side 500 the bitmap spans -250 to 250 around it.
        canvas.drawBitmap(bitmap, dashWidth, dashWidth, null);
    }

    @Override // View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecSize;
        int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize2 = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // 1073741824 is the EXACTLY mode, so the parent's size is used as is; otherwise the wanted
        // size is content plus padding, which Integer.MIN_VALUE (AT_MOST) caps at the parent's
        // limit and UNSPECIFIED keeps.
        if (widthSpecMode == 1073741824) {
            widthSpecSize = widthSpecSize2;
        } else {
            widthSpecSize = this.contentWidth + getPaddingLeft() + getPaddingRight();
            if (widthSpecMode == Integer.MIN_VALUE) {
                widthSpecSize = Math.min(widthSpecSize, widthSpecSize2);
            }
        }
        int heightSize = heightSpecSize;
        if (heightSpecMode != 1073741824) {
            heightSize = this.contentHeight + getPaddingTop() + getPaddingBottom();
            if (heightSpecMode == Integer.MIN_VALUE) {
                heightSize = Math.min(heightSize, heightSpecSize);
            }
        }
        setMeasuredDimension(widthSpecSize, heightSize);
        // Content size is derived back from the measured size, e.g. an exact width of 400 with 16
        // px padding per side gives 368; under wrap_content the wanted size uses the previous
        // content size, which starts at 0, so the first pass asks for the padding alone.
        this.contentWidth = (getMeasuredWidth() - getPaddingLeft()) - getPaddingRight();
        this.contentHeight = (getMeasuredHeight() - getPaddingTop()) - getPaddingBottom();
    }

    public void setColor(int clr) {
        this.color = clr;
        this.dashPaint.setColor(clr);
        this.linePaint.setColor(clr);
        invalidate();
    }

    public void setDegree(float dgree) {
        this.degree = dgree;
        invalidate();
    }

    public final void initPaints() {
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeWidth(5.0f);
        this.dashPaint.setPathEffect(new DashPathEffect(new float[]{45.0f, 20.0f}, 0.0f));
        this.linePaint = new Paint();
        this.linePaint.setAntiAlias(true);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setStrokeWidth(5.0f);
        // Reads this.color, which initAttributes has already filled, so this must run after it.
        this.dashPaint.setColor(this.color);
        this.linePaint.setColor(this.color);
    }

    public final void initAttributes(Context ctx, AttributeSet attrs, int style, int styleRes) {
        // Origin values are dimensions rounded to whole pixels, defaulting to 0; color falls back
        // to #333333 when absent, so the BLUE field default is replaced in every view built by
        // these constructors.
        TypedArray typedArray = ctx.obtainStyledAttributes(attrs, ToastStyleable.attrIdsTertiary, style, styleRes);
        int defColor = Color.parseColor("#333333");
        this.originX = typedArray.getDimensionPixelSize(ToastStyleable.originX, 0);
        this.originY = typedArray.getDimensionPixelSize(ToastStyleable.originY, 0);
        this.color = typedArray.getColor(ToastStyleable.color, defColor);
        typedArray.recycle();
    }
}
