/*
 * Turns accelerometer readings into a smoothed rotation angle and notifies listeners.
 * onSensorChanged stores the latest raw axes. While paused is false, updateTask runs
 * updateOrientation every 50 ms, which filters the axes, picks a target from screen rotation or
 * tilt, eases angle toward it, derives azimuth in degrees and calls each UpdateListener. paused
 * starts true, so the loop runs only once it is cleared and updateTask posted.
 */
package app.soundmeter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class OrientationTracker implements SensorEventListener{
    static {
        Build.MODEL.equals("sdk");
    }

    public final Sensor sensor;
    public final SensorManager sensorManager;
    public static OrientationTracker instance;

    /**
     * The first caller's context is the one the shared instance keeps.
     */
    public static OrientationTracker getInstance(Context context) {
        if (instance == null) {
            synchronized (OrientationTracker.class) {
                if (instance == null) {
                    instance = new OrientationTracker(context);
                }
            }
        }
        return instance;
    }

    public float azimuth;
    public double angle;
    /**
     * Step applied to angle on the previous update, carried into the next one to damp it.
     */
    public double lastCorrection;
    public double smoothX, smoothY, smoothZ;

    public Handler handler;
    public Runnable updateTask;
    public boolean paused;
    public final List<UpdateListener> listeners;
    public float rotationOffset;
    public Context context;
    public float accelX, accelY, accelZ;

    public OrientationTracker(Context context) {
        lastCorrection = 0;
        handler = null;
        paused = true;
        listeners = new ArrayList<>();
        smoothX = 0;
        smoothY = 0;
        smoothZ = 0;
        this.context = null;
        rotationOffset = 0;
        azimuth = 0;
        angle = 0;
        accelX = 0;
        accelY = 0;
        accelZ = 0;
        updateTask = new Runnable() {
            public void run() {
                if (!paused) {
                    try {
                        updateOrientation();
                    } catch (Exception e) {
                        // ignored, the next update is still scheduled
                    }
                    // Rescheduled even after an exception, so one failed update does not end the
                    // loop; setting paused ends the chain after the current run.
                    handler.postDelayed(updateTask, 50);
                }
            }
        };

        this.context = context;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // The no-argument Handler binds to the current thread's Looper, so construction must
        // happen on a thread that has one.
        handler = new Handler();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For an accelerometer, values 0 to 2 are x, y and z acceleration in m/s², gravity
        // included.
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public void updateOrientation() {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager.getDefaultDisplay().getRotation();
        double a = angle;
        double c = 0;

        // low pass filter
        float alpha = 0.6f;
        // With alpha 0.6, smoothZ going from 0 toward accelZ 9.8 reads 5.88, then 8.232.
        smoothX = (1 - alpha) * smoothX + alpha * accelX;
        smoothY = (1 - alpha) * smoothY + alpha * accelY;
        smoothZ = (1 - alpha) * smoothZ + alpha * accelZ;

        // check for screen rotation
        if (rotation == Surface.ROTATION_0) {
            rotationOffset = 180;
            c = Math.PI;
        } else if (rotation == Surface.ROTATION_90) {
            rotationOffset = 90;
            c = Math.PI / 2;
        } else if (rotation == Surface.ROTATION_180) {
            rotationOffset = 0;
            c = 0;
        } else if (rotation == Surface.ROTATION_270) {
            rotationOffset = 270;
            c = -Math.PI / 2;
        }

        // while the device lies flat only the screen rotation counts, otherwise the tilt
        if (Math.abs(smoothZ) > Math.abs(smoothX) * 3.5 && Math.abs(smoothZ) > Math.abs(smoothY) * 3.5) {
            a = c + a;
        } else {
            // The target becomes atan2(-x, -y); x -9.8, y 0 gives π/2.
            a = a - Math.atan2(-smoothX, -smoothY);
        }

        // wrap angle between -pi and pi
        if (a > Math.PI) {
            a = a - 2 * Math.PI;
        } else if (a < -Math.PI) {
            a = a + 2 * Math.PI;
        }

        // smooth the change of the angle
        lastCorrection = a * -0.1 - 0.1 * lastCorrection + lastCorrection;
        angle += lastCorrection;
        azimuth = (float) Math.toDegrees(angle) + rotationOffset;

        // update all the listeners
        for (int i = 0; i < listeners.size(); i++)
            listeners.get(i).onUpdate();
    }
}
