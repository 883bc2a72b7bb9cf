/*
 * Tilt gauge screen that listens to the accelerometer, magnetic field and orientation sensors
 * while it is resumed. Every fifth orientation reading updates the roll and pitch labels and two
 * disabled bars. Every sensor event then recomputes pitch and roll from the latest accelerometer
 * and magnetic samples and moves a point on protractorView, kept inside its circle. initViews must
 * run before initData, because initData touches the bars. Sensors are registered in onResume and
 * unregistered in onPause.
 */
package app.widget;

import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import java.text.DecimalFormat;

import app.common.net.R;

import app.soundmeter.BaseActivity;

public class InclinometerActivity extends BaseActivity implements SensorEventListener {

    public TextView rollText;
    public TextView pitchText;
    public AngleProgressBar pitchBar;
    public AppCompatSeekBar rollBar;

    public OverlayBitmapView protractorView;

    public SensorManager sensorManager;
    /**
     * Counts orientation events only, and is used to limit label and bar updates to every fifth
     * one.
     */
    public int i = 0;

    /**
     * Latest accelerometer and magnetic samples, kept between events so each event can combine the
     * newest reading of both; they stay zero until the first sample of each type arrives.
     */
    public final float[] valuesAccelerometer = new float[3];
    public final  float[] valuesMagneticField = new float[3];

    public final float[] valuesResult = new float[3];
    public final  float[] matrixR = new float[9];

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inclinometer;
    }

    @Override
    public void initData() {
        // onResume and onPause check sensorManager for null, so no listener is registered until
        // this has run.
        sensorManager = (SensorManager)context.getSystemService(context.SENSOR_SERVICE);
        pitchBar.setProgress(0);
        // The bars are disabled and are set only from sensor data in onSensorChanged.
        pitchBar.setEnabled(false);
        rollBar.setProgress(0);
        rollBar.setEnabled(false);
    }

    @Override
    public void initViews() {

        TitleBar titleBar = findViewById(R.id.backTitleBar);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        protractorView = (OverlayBitmapView) findViewById(R.id.idOverlay);
        ImageView denglongView = (ImageView) findViewById(R.id.idImageView);
        rollText = (TextView) findViewById(R.id.textX);
        pitchText = (TextView) findViewById(R.id.textY);

        pitchBar = (AngleProgressBar) findViewById(R.id.angleBar);
        rollBar = (AppCompatSeekBar) findViewById(R.id.seekBar);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_NORMAL);
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_ORIENTATION) {
            // With i starting at 0, orientation events 0, 5, 10 and so on update the text and
            // bars.
            if (i % 5 == 0) {
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.applyPattern("0.0");

                //TextView显示为roll
                String strX = decimalFormat.format(Math.abs(event.values[2]));
                rollText.setText(strX + "°");

                //TextView显示为pitch
                String strY = decimalFormat.format(Math.abs(event.values[1]));
                pitchText.setText(strY + "°");

                // Both bars are offset by 40. A pitch of 10 degrees gives progress 30, and a roll
                // of -10 gives 30, so a level device reads 40 on both.
                pitchBar.setProgress(40 - (int) event.values[1]);
                rollBar.setProgress((int)event.values[2] + 40);

            }
            i++;
        }

        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, valuesAccelerometer, 0, valuesAccelerometer.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, valuesMagneticField, 0, valuesMagneticField.length);

        }
        // Runs for every event type, orientation events included, using whatever accelerometer and
        // magnetic values were stored last.
        SensorManager.getRotationMatrix(matrixR, null, valuesAccelerometer, valuesMagneticField);
        SensorManager.getOrientation(matrixR, valuesResult);

        // getOrientation gives radians, with index 1 as pitch and index 2 as roll. Roll is negated
        // here and again below, so pointX moves by -valuesResult[2] times the scale.
        double roll = -valuesResult[2];
        double pitch = valuesResult[1];

        float circleRadius = protractorView.radius - protractorView.padding; // The circle's radius

        // Pixels per radian, chosen so a 90 degree tilt reaches the full radius. With radius 200
        // this is about 127.3, so a tilt of 0.5 rad moves the point about 64 pixels from
        // initialOffset.
        double radian = protractorView.radius / Math.toRadians(90.0);
        float pointX = (float) (protractorView.initialOffset.x - (-roll)*radian);
        float pointY = (float) (protractorView.initialOffset.y - (-pitch)*radian);

        protractorView.point = new PointF(pointX,pointY);

        float distX = protractorView.point.x - protractorView.initialOffset.x;
        float distY = protractorView.initialOffset.y - protractorView.point.y;
        // Squared distance minus squared limit, which avoids a square root. A positive value means
        // the point lies beyond circleRadius, which is radius minus padding.
        float distance = distX * distX + distY * distY - circleRadius * circleRadius;
        boolean isOut = distance > 0;
        if(isOut) {
            float newRadius = circleRadius;
            float dy = protractorView.point.y - protractorView.initialOffset.y;
            float dx = protractorView.point.x - protractorView.initialOffset.x;
            // Moves the point back onto the circle in the same direction from the center. For
            // example, with circleRadius 180, a point 250 pixels right of center ends up 180
            // pixels right.
            double angle = Math.atan2(dy, dx);

            if (angle < 0) angle += 2 * Math.PI;
            float newX = (float) (protractorView.initialOffset.x + newRadius * Math.cos(angle));
            float newY = (float) (protractorView.initialOffset.y + newRadius * Math.sin(angle));
            protractorView.point.set(newX, newY);
        }

        // Redraws protractorView with the new point.
        protractorView.invalidate();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
