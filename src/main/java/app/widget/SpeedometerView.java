/*
 * Draws a semicircular dial with a tick for each degree from 1 to 179, a label every 10 degrees, a
 * pointer from the centre to the rim, and the pointer's angle in large text below. onDraw works
 * out the geometry from the current size and stores it in fields (radius, arcOffset, viewWidth,
 * viewHeight). onTouchEvent and setPointer read those fields to turn a view-space point into a rim
 * point and an integer angle, then call invalidate so onDraw paints the result. The constructor
 * reads colours from XML attributes and posts one setPointer call to run 100 ms later.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.ui.kit.res.ToastStyleable;

public class SpeedometerView extends View {

    /**
     * Half the view width, recomputed on every draw; outer tick ends and the pointer length both
     * use it.
     */
    public float radius;
    public float tickLength;
    /**
     * Equal vertical margin above and below the semicircle, so the arc centre sits at y =
     * viewHeight - arcOffset.
     */
    public float arcOffset;

    public float textSize;
    public float valueTextSize;
    public int viewHeight;
    public int viewWidth;

    /**
     * Pointer end relative to the arc centre, already scaled to radius; null until the first touch
     * or setPointer call.
     */
    public Point2 pointer;
    /**
     * Degrees measured over the top: 0 at the left end of the baseline, 90 straight up, 180 at the
     * right end.
     */
    public int angle;

    public int defaultColor = Color.parseColor("#333333");
    public int textColor;
    public int labelColor;
    public int arcColor;
    public int tickColor;


    public SpeedometerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimensions(context);
        // Missing attributes fall back to the defaults given below, and recycle() returns the
        // array once all four colours are read.
        TypedArray a = context.obtainStyledAttributes(attrs, ToastStyleable.attrIds);
        textColor = a.getColor(ToastStyleable.indexDuration, defaultColor);
        labelColor = a.getColor(ToastStyleable.pointer, defaultColor);
        arcColor = a.getColor(ToastStyleable.arcOffset, Color.parseColor("#001BF4"));
        tickColor = a.getColor(ToastStyleable.tickLength, Color.parseColor("#001BF4"));
        a.recycle();
        // The Handler posts to the looper of the thread running the constructor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setPointer(new Point2(189, 448));
            }
        }, 100);
    }

    @Override
    public void onDraw(Canvas canvas) {

        viewWidth = getWidth();
        viewHeight = getHeight();
        radius = viewWidth / 2.0F;

        Paint arcBackgroundPaint = new Paint();
        arcBackgroundPaint.setColor(Color.TRANSPARENT);
        arcBackgroundPaint.setAntiAlias(true);
        arcBackgroundPaint.setStyle(Paint.Style.STROKE);
        arcBackgroundPaint.setStrokeWidth(15);

        // Example: width 400 and height 300 give arcOffset (300 - 200) / 2 = 50, so the half-disc
        // fills y 50 to 250.
        arcOffset = (viewHeight - viewWidth / 2.0F) / 2.0F;
        RectF meterArc = new RectF(0, arcOffset, viewWidth, viewWidth + arcOffset);
        // The paint is transparent, so this arc leaves nothing visible.
        canvas.drawArc(meterArc, 180, 180, true, arcBackgroundPaint);

        canvas.save();
        // Moves the origin to the arc centre; everything up to restore(), including pointer, uses
        // these coordinates.
        canvas.translate(viewWidth / 2, viewHeight - arcOffset);

        Paint tickPainter = new Paint();
        tickPainter.setAntiAlias(true);
        tickPainter.setColor(tickColor);
        tickPainter.setStrokeWidth(2);

        Paint labelPainter = new Paint();
        labelPainter.setAntiAlias(true);
        labelPainter.setTextSize(textSize);
        labelPainter.setColor(labelColor);


        // 画刻度线
        for (int i = 1; i < 180; i++) {
            // 刻度x、y轴偏移量
            Point2 arcPoint = polarPoint(radius, i);
            float x = arcPoint.x;
            float y = arcPoint.y;

            // Tick length by degree: half of tickLength by default, the full tickLength at
            // multiples of 10 (which also get a label), and three quarters at the other multiples
            // of 5.
            float tickLine = radius - tickLength / 2;
            float textOutR = radius - tickLength;
            // 长刻度
            if (i % 5 == 0) {
                // 偶数绘制文字
                if ((i & 1) == 0) {
                    tickLine = radius - tickLength;
                    String text = String.valueOf(i);
                    // The label centre lies 1.25 text sizes inside the inner end of the longest
                    // ticks.
                    float text_box = textOutR - textSize * 5 / 4;
                    // Despite its name this is an angle in radians, |90 - i| degrees, which is the
                    // tilt of the arc's tangent from vertical.
                    double tan = Math.abs((90.0D - (double) i)) / 180.0D * Math.PI;
                    double text_width = labelPainter.measureText(text);
                    // 文字左端长度
                    float text_width_sin = Math.abs((float) (Math.sin(tan) * text_width));
                    // 文字底部长度
                    float text_width_cos = Math.abs((float) (Math.cos(tan) * text_width));
                    Point2 arcTextPoint = polarPoint(text_box, i);

                    float startX, startY, stopX, stopY;
                    // The path has the text's width as its length, is centred on the label point
                    // and follows the tangent. It rises left to right before 90 and falls after
                    // it, so labels tilt with the arc. At i = 10 it is almost vertical, and at i =
                    // 90 sin 0 makes it horizontal.
                    if (i < 90) {
                        startX = 0 - arcTextPoint.x - text_width_cos / 2;
                        startY = 0 - arcTextPoint.y + text_width_sin / 2;
                        stopX = 0 - arcTextPoint.x + text_width_cos / 2;
                        stopY = 0 - arcTextPoint.y - text_width_sin / 2;
                    } else {
                        startX = 0 - arcTextPoint.x - text_width_cos / 2;
                        startY = 0 - arcTextPoint.y - text_width_sin / 2;
                        stopX = 0 - arcTextPoint.x + text_width_cos / 2;
                        stopY = 0 - arcTextPoint.y + text_width_sin / 2;
                    }
                    Path path = new Path();
                    path.moveTo(startX, startY);
                    path.lineTo(stopX, stopY);
                    canvas.drawTextOnPath(text, path, 0, 0, labelPainter);
                }else {
                    tickLine = radius - tickLength * 3 / 4;
                }
            }

            Point2 tickStartPoint = polarPoint(tickLine, i);
            // Each tick runs from its inner radius out to the rim.
            canvas.drawLine(0 - tickStartPoint.x, 0 - tickStartPoint.y, 0 - x, 0 - y, tickPainter);

        }

        Paint scaleLabelPainter = new Paint();
        scaleLabelPainter.setAntiAlias(true);
        scaleLabelPainter.setColor(arcColor);
        scaleLabelPainter.setStrokeWidth(1);
        scaleLabelPainter.setStyle(Paint.Style.STROKE);

        // These bounds are a circle of radius viewWidth / 2 around the origin, because viewHeight
        // - 2 * arcOffset = viewWidth / 2. With useCenter true the outline also draws the baseline
        // diameter.
        RectF fastestArc = new RectF();
        fastestArc.left = -viewWidth / 2.0F;
        fastestArc.top = arcOffset * 2 - viewHeight;
        fastestArc.right = viewWidth / 2.0F;
        fastestArc.bottom = viewHeight - (arcOffset * 2);
        canvas.drawArc(fastestArc, 180, 180, true, scaleLabelPainter);

        // Draw the main tick
        canvas.drawLine(0, 0, 0, -tickLength, tickPainter);

        // 绘制循环滚动指针
        if (pointer != null) {
            canvas.drawLine(0, 0, pointer.x, pointer.y, tickPainter);
        }
        // Restored before the value text so that the text is placed in view coordinates.
        canvas.restore();


        //绘制中心角度
        String text = String.valueOf(angle);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(valueTextSize);
        // The width is measured without the degree sign, so the number is centred and the sign
        // hangs to its right. The y expression uses integer division.
        float degreeX = textPaint.measureText(text);
        Rect degreeY = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), degreeY);
        canvas.drawText(text + "°", viewWidth / 2 - degreeX / 2, viewHeight * 3 / 5 + degreeY.height() / 6, textPaint);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int actionId = event.getAction();
        switch (actionId) {
            case MotionEvent.ACTION_DOWN:
                float touchX = event.getX();
                float touchY = event.getY();
                float middleX = viewWidth / 2.0F;
                float baseLineY = viewHeight - arcOffset;
                touchX = touchX - middleX;
                // Touches below the baseline count as on it, which keeps the pointer on the upper
                // half.
                touchY = touchY >  baseLineY ? baseLineY : touchY;
                touchY = touchY - baseLineY;
                double pointerDistance = Math.sqrt(touchX * touchX + touchY * touchY);
                // The touch direction is scaled to a unit vector times radius, so the pointer
                // always reaches the rim, however near or far the touch is.
                double pointerX = radius * (touchX / pointerDistance);
                double pointerY = radius * (touchY / pointerDistance);
                // atan gives -90 to 90 degrees, and touchY is never positive here. Examples:
                // offset (-1, -1) gives 45; offset (1, -1) gives -45 + 180 = 135; straight up, x =
                // 0 gives -Infinity, so -90 + 180 = 90.
                double tan = Math.atan(touchY / touchX);
                pointer = new Point2((float) pointerX, (float) pointerY);
                angle = (int) Math.round((tan / Math.PI) * 180);
                if (touchX >= 0) {
                    angle += 180;
                }
                this.invalidate();
                break;
            // Lifting the finger leaves the pointer and angle where they were.
            case MotionEvent.ACTION_UP:
                break;
            // Repeats the ACTION_DOWN mapping so that the pointer follows a drag.
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                middleX = viewWidth / 2.0F;
                baseLineY = viewHeight - arcOffset;
                touchX = touchX - middleX;
                touchY = touchY >  baseLineY ? baseLineY : touchY;
                touchY = touchY - baseLineY;
                pointerDistance = Math.sqrt(touchX * touchX + touchY * touchY);
                pointerX = radius * (touchX / pointerDistance);
                pointerY = radius * (touchY / pointerDistance);
                tan = Math.atan(touchY / touchX);
                pointer = new Point2((float) pointerX, (float) pointerY);
                angle = (int) Math.round((tan / Math.PI) * 180);
                if (touchX >= 0) {
                    angle += 180;
                }
                this.invalidate();
                break;
        }

        // Returning true for every event keeps the rest of the gesture, its moves and its up,
        // coming to this view.
        return true;
    }

    // Point at distance r from the origin, at angle theta given in degrees
    public final Point2 polarPoint(float r, double theta) {
        // With positive sin, y points down on the canvas; callers negate both coordinates to reach
        // the upper half.
        double radians = theta / 180.0D * Math.PI;
        return new Point2((float) (Math.cos(radians) * r), (float) (r * Math.sin(radians)));
    }

    public final void initDimensions(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Converts dp to pixels; at density 2, 15 dp gives a tick length of 30 px.
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
    }


    /**
     * Uses the same mapping as onTouchEvent, but the result depends on the fields that onDraw
     * sets. It also writes the clamped y back into the caller's point.
     */
    public final void setPointer(Point2 point) {
        float middleX = viewWidth / 2.0F;
        float baseLineY = viewHeight - arcOffset;
        if (point.y > baseLineY) {
            point.y = baseLineY;
        }
        float touchX = point.x - middleX;
        float touchY = point.y - baseLineY;
        double pointerDistance = Math.sqrt(touchX * touchX + touchY * touchY);
        double pointerX = radius * (touchX / pointerDistance);
        double pointerY = radius * (touchY / pointerDistance);
        double tan = Math.atan(touchY / touchX);
        pointer = new Point2((float) pointerX, (float) pointerY);
        angle = (int) Math.round((tan / Math.PI) * 180);
        if (touchX >= 0) {
            angle += 180;
        }
        this.invalidate();
    }

    /**
     * Mutable holder for a coordinate pair; as an inner class it needs an enclosing view instance.
     */
    public class Point2 {
        public float x;
        public float y;

        public Point2(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "[x:" + x + ", y:" + y + "]";
        }
    }
}
