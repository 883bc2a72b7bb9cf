package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;


import app.soundmeter.LoadingDialog2;
import app.ui.dialog.NumberInputDialog;
import app.soundmeter.SoundConfig;
import app.utils.compress.DaoHolder.DialogHelper;

/**
 * The measuring tools, each started as its own screen with the device's sensors, camera and
 * microphone fed by Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasuringToolsTest {

    private SensorManager sensorManager;

    @Before
    public void setUp() {
        // the system creates the manifest's providers at start; Robolectric leaves it to the test
        Robolectric.setupContentProvider(TemplateToolsProvider.class);
        sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ORIENTATION}) {
            shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
        }
    }

    private void feed(int type, float... values) {
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensorManager.getDefaultSensor(type)).setValues(values).build());
    }

    /** Resumed but never drawn: the dial's endless animation and the angle view's drawing stay out. */
    private static <T extends android.app.Activity> T startUndrawn(Class<T> screen) {
        return Robolectric.buildActivity(screen).create().start().postCreate(null).resume().get();
    }

    /** Runs the main thread's tasks of the next ms milliseconds one by one (the screens poll, so there always are some). */
    private static void advance(long ms) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + ms;
        while (SystemClock.uptimeMillis() <= end) {
            looper.runOneTask();
        }
    }

    @Test
    public void aClosedToolScreenLetsGoOfItsLoadingDialog() {
        ActivityController<InclinometerActivity> screen = Robolectric.buildActivity(InclinometerActivity.class).setup();
        assertTrue(DialogHelper.dialogs.containsKey(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(DialogHelper.dialogs.containsKey(screen.get()));
    }

    @Test
    public void spiritLevelShowsRollAndPitchAndKeepsTheBubbleInsideTheCircle() {
        InclinometerActivity activity = Robolectric.buildActivity(InclinometerActivity.class).setup().get();
        feed(Sensor.TYPE_ORIENTATION, 0f, 12.34f, -20f);
        assertEquals("20.0°", activity.rollText.getText().toString());
        assertEquals("12.3°", activity.pitchText.getText().toString());
        assertEquals(28, activity.pitchBar.getProgress());
        assertEquals(20, activity.rollBar.getProgress());

        OverlayBitmapView view = activity.protractorView;
        float circle = view.radius - view.padding;
        // lying flat: the bubble sits in the middle
        feed(Sensor.TYPE_MAGNETIC_FIELD, 0f, 30f, -30f);
        feed(Sensor.TYPE_ACCELEROMETER, 0f, 0f, 9.81f);
        assertEquals(view.initialOffset.x, view.point.x, 0.01f);
        assertEquals(view.initialOffset.y, view.point.y, 0.01f);
        // tilted 20 degrees to the side: a radius per 90 degrees, inside the circle
        feed(Sensor.TYPE_ACCELEROMETER, (float) (9.81 * Math.sin(Math.toRadians(20))), 0f, (float) (9.81 * Math.cos(Math.toRadians(20))));
        assertEquals(view.radius * 20f / 90f, Math.abs(view.point.x - view.initialOffset.x), 0.5f);
        // on its side: pulled back onto the circle
        feed(Sensor.TYPE_ACCELEROMETER, 9.0f, 0f, 1.0f);
        float dx = view.point.x - view.initialOffset.x;
        float dy = view.point.y - view.initialOffset.y;
        assertEquals(circle, Math.sqrt(dx * dx + dy * dy), 0.5f);
    }

    @Test
    public void decibelMeterShowsTheSmoothedLevelOfTheRecordersAmplitude() {
        SoundConfig.baseline = 40;
        RecordActivity activity = startUndrawn(RecordActivity.class);
        // the microphone hears 60 dB (20 * log10(1000))
        activity.audioRecorder.recorder = new MediaRecorder() {
            @Override
            public int getMaxAmplitude() {
                return 1000;
            }
        };
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (activity.sampleCount < 1) {
            looper.runOneTask();
        }
        // the baseline moves a fifth of the way from 40 towards 60
        assertEquals("44", activity.counterText.getText().toString());
        while (activity.sampleCount < 2) {
            looper.runOneTask();
        }
        assertEquals("47", activity.counterText.getText().toString());
        assertEquals("46", activity.averageText.getText().toString());
        assertEquals("47", activity.maxText.getText().toString());
        // 47.2 dB of 120 turn the dial from -90 to -19.5 degrees
        assertEquals(-19.5f, activity.currentAngle, 0.01f);
    }

    /** A phone with one camera facing this way, and the camera permission granted. */
    private static void addCamera(String id, int facing) {
        Application application = RuntimeEnvironment.getApplication();
        CameraManager cameraManager = (CameraManager) application.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
        shadowOf(cameraManager).addCamera(id, characteristics);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void protractorHelpShowsOnlyOnFirstOpenAndMeasureFreezesThenReopensTheCamera() {
        addCamera("0", CameraCharacteristics.LENS_FACING_BACK);

        ProtractorActivity first = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof LoadingDialog2 && help.isShowing());
        help.findViewById(app.R.id.helpConfirm).performClick();
        assertFalse(help.isShowing());
        ShadowDialog.reset();
        Robolectric.buildActivity(ProtractorActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        first.measureButton.performClick();
        assertTrue(first.measuring);
        first.measureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(first.measuring);
        assertEquals("0", first.cameraId);
        assertNotNull(first.cameraDevice);
    }

    @Test
    public void protractorWithOnlyAFrontCameraOpensNone() {
        addCamera("1", CameraCharacteristics.LENS_FACING_FRONT);

        ProtractorActivity activity = Robolectric.buildActivity(ProtractorActivity.class).setup().get();
        activity.measureButton.performClick();
        activity.measureButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.cameraId);
        assertNull(activity.cameraDevice);
    }

    @Test
    public void pictureLevelTellsWhichWayToTurnFromTheAccelerometer() {
        CameraRotateActivity activity = startUndrawn(CameraRotateActivity.class);
        // upright, turned 10.5 degrees clockwise
        double tilt = Math.toRadians(10.5);
        feed(Sensor.TYPE_ACCELEROMETER, (float) (-9.81 * Math.sin(tilt)), (float) (9.81 * Math.cos(tilt)), 0f);
        advance(15000);
        assertEquals("请向左旋转11°", activity.tipView.getText().toString());
        assertEquals(349f, activity.degreeView.degree, 0.01f);
        // turned the other way
        feed(Sensor.TYPE_ACCELEROMETER, (float) (9.81 * Math.sin(tilt)), (float) (9.81 * Math.cos(tilt)), 0f);
        advance(15000);
        assertEquals("请向右旋转10°", activity.tipView.getText().toString());
    }

    @Test
    public void distanceTakesTheHeightFromItsDialogAndTheOffsetFromTheTiltThenOpensTheData() {
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        enterHeight(activity, "120");
        assertEquals("120", activity.heightView.getText().toString());

        feed(Sensor.TYPE_ORIENTATION, 0f, -45f, 0f);
        activity.actionButton.performClick();
        // h * tan(45 degrees)
        assertEquals(120f, activity.horizontalOffset, 0.01f);
        assertNull(shadowOf(activity).getNextStartedActivity());

        feed(Sensor.TYPE_ORIENTATION, 0f, 135f, 0f);
        activity.actionButton.performClick();
        assertEquals(DistanceDataActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void distanceDialogRefusesAHeightThatIsNoNumberAndStaysOpen() {
        DistanceActivity activity = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        assertTrue(enterHeight(activity, "-").isShowing());
    }

    /** Opens the distance screen's height dialog, types the height and confirms. */
    private static NumberInputDialog enterHeight(DistanceActivity activity, String height) {
        activity.heightView.performClick();
        NumberInputDialog dialog = (NumberInputDialog) ShadowDialog.getLatestDialog();
        dialog.inputField.setText(height);
        dialog.findViewById(app.network.upload.AppResourceIds.CONFIRM_BUTTON).performClick();
        return dialog;
    }
}
