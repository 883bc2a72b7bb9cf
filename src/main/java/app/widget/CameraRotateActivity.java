/*
 * Shows a live back-camera preview in a TextureView while reading the device azimuth from a shared
 * OrientationTracker and prompting the user how far to turn. The tracker calls onUpdate, which
 * maps the azimuth onto the AngleIndicatorView and a text prompt. startCamera picks a back-facing
 * camera, opens it with callbacks on the main-thread handler and prepares a JPEG ImageReader.
 * stateCallback.onOpened then builds a capture session holding both the TextureView surface and
 * the reader surface, with session events going to CameraSessionCallback on a background thread.
 * Lifecycle methods pause and resume sensor updates and close camera resources, and onResume
 * restarts the camera only once cameraRequested is set.
 */
package app.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.common.net.R;
import app.ui.kit.res.ToastCompat;

import app.soundmeter.BaseActivity;
import app.soundmeter.ScreenUtils;
import app.soundmeter.OrientationTracker;
import app.soundmeter.UpdateListener;
import app.soundmeter.CameraSessionCallback;
import app.soundmeter.PreviewTextureListener;

/**
 * Added to the tracker's listeners in initData, so the tracker can call onUpdate, which reads the
 * azimuth itself.
 */
public class CameraRotateActivity extends BaseActivity implements UpdateListener {
    public TextView tipView;
    public AngleIndicatorView degreeView;
    public TextureView textureView;
    public TitleBar titleBar;
    public String cameraId;
    /**
     * Read only in onResume: once true, every resume reopens the camera through startCamera.
     */
    public boolean cameraRequested;
    public CameraManager cameraManager;
    /**
     * Bound to the thread created in startCamera; session callbacks run here, and its looper is
     * quit before a new thread replaces it and again in onDestroy.
     */
    public Handler backgroundHandler;
    /**
     * Camera open events and ImageReader images are delivered on this main-looper handler.
     */
    public Handler mainHandler;
    public CameraDevice cameraDevice;
    public Surface previewSurface;
    /**
     * Recreated on every startCamera call; its surface is the second output of the session built
     * in onOpened.
     */
    public ImageReader imageReader;
    public CameraCaptureSession captureSession;
    /**
     * Runs on mainHandler; when startCamera runs on the main thread it creates imageReader after
     * openCamera returns, so the reader exists by the time onOpened reads its surface.
     */
    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            try {
                CaptureRequest.Builder captureRequest = null;
                if (cameraDevice != null) {
                    captureRequest = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                // Each early return leaves the device open with no session, so no preview appears.
                if (cameraId == null) {
                    return;
                }
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                if (cameraCharacteristics == null) {
                    return;
                }
                StreamConfigurationMap configurationMap = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                if (configurationMap == null) {
                    return;
                }
                // These are the output sizes usable with a SurfaceTexture. ScreenUtils.getBestSize
                // picks one against the screen's pixel width and height, and the texture buffer is
                // sized to match the preview stream.
                Size[] sizes = configurationMap.getOutputSizes(SurfaceTexture.class);
                if (sizes != null) {
                    List<Size> list = Arrays.asList(sizes);
                    Size size = ScreenUtils.getBestSize(true,
                            getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, list);
                    if (size == null) {
                        return;
                    }
                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                    previewSurface = new Surface(surfaceTexture);
                    // Only the preview surface is a target of this request; the reader surface is
                    // part of the session but gets frames only when some request targets it.
                    if (captureRequest != null) {
                        captureRequest.addTarget(previewSurface);
                        // The session and its callbacks run on backgroundHandler, and the builder
                        // is handed to CameraSessionCallback together with the activity.
                        cameraDevice.createCaptureSession(Arrays.asList(
                                        previewSurface
                                        , imageReader.getSurface()
                                )
                                , new CameraSessionCallback(CameraRotateActivity.this, captureRequest)
                                , backgroundHandler);
                    }
                }

            } catch (Exception e) {
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // Closing and nulling the field makes later checks, such as in onImageAvailable and
            // onPause, skip the device.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {

        }
    };

    /**
     * Static setter that stores the flag and returns the same value; onResume reads the flag to
     * decide whether to restart the camera.
     */
    public static boolean setCameraRequested(CameraRotateActivity cameraActivity, boolean requested) {
        cameraActivity.cameraRequested = requested;
        return requested;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rotate_camera;
    }

    @Override
    public void initViews() {
        degreeView = findViewById(R.id.degree_view);
        tipView = findViewById(R.id.tip_view);
        textureView = findViewById(R.id.texture_view);
        titleBar = findViewById(R.id.title_bar);
        PreviewTextureListener textureListener = new PreviewTextureListener(this);
        textureView.setSurfaceTextureListener(textureListener);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        // When context is null the activity is never added to the tracker, and onUpdate returns at
        // once for the same reason.
        if (context == null) return;
        OrientationTracker tracker = OrientationTracker.getInstance(context);
        tracker.listeners.add(this);
        // Stores FALSE under this key through ScreenUtils.put each time data is initialised.
        ScreenUtils.put("is_first_guahua", Boolean.FALSE);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onUpdate() {
        // The azimuth is truncated to int and checked in two windows, (-90, 90) around 0 and (270,
        // 450) around 360; any other value only asks the user to hold the phone correctly.
        int orientation;
        if (context == null) return;
        orientation = (int) OrientationTracker.getInstance(context).azimuth;
        if (orientation > -90 && orientation < 90) {
            // For zero or negative values the dial shows 360 plus the value, so -30 becomes 330
            // and the prompt asks for a 30° left turn.
            if (orientation <= 0) {
                degreeView.setDegree(360 + orientation);
                tipView.setText("请向左旋转" + Math.abs(orientation) + "°");

            } else {
                // Positive values go straight to the dial, so 40 shows 40 with a 40° right turn.
                degreeView.setDegree(orientation);
                tipView.setText("请向右旋转" + orientation + "°");
            }

        } else if (orientation > 270 && orientation < 450) {
            // Up to 360 the dial keeps the value and the left turn is the distance to 360, so 300
            // shows 300 and asks for 60°.
            if (orientation <= 360) {
                degreeView.setDegree(orientation);
                tipView.setText("请向左旋转" + (360 - orientation) + "°");
            } else {
                // Above 360 the value wraps into 1..89, so 400 becomes 40 and asks for a 40° right
                // turn.
                orientation -= 360;
                degreeView.setDegree(orientation);
                tipView.setText("请向右旋转" + orientation + "°");
            }
        } else {
            tipView.setText("请保持正确的手持手机姿势");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unlike onPause, this also drops every tracker listener and clears the static instance
        // field, leaving the tracker with no listeners.
        if (context != null) {
            OrientationTracker tracker = OrientationTracker.getInstance(context);
            tracker.listeners.remove(this);
            OrientationTracker.instance = null;
            tracker.paused = true;
            tracker.listeners.clear();
            SensorManager sensorManager = tracker.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(tracker);
            }
        }
        // Camera resources are released even when context is null, and the background looper is
        // quit last.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        if (imageReader != null) {
            imageReader.close();
        }
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
        }
    }

    @Override
    public void onPause() {
        // Only the sensor registration is removed and paused is set; the listener list stays
        // intact so onResume can restart updates for this activity.
        if (context != null) {
            OrientationTracker tracker = OrientationTracker.getInstance(context);
            SensorManager sensorManager = tracker.sensorManager;
            if (sensorManager != null) {
                sensorManager.unregisterListener(tracker);
            }
            tracker.paused = true;
        }
        // The reader and background thread are kept here; the next startCamera call closes and
        // replaces them.
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if (captureSession != null) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tracker is unregistered before registering again so it starts from a fresh
        // registration; rate 0 is SensorManager.SENSOR_DELAY_FASTEST.
        if (context != null) {
            OrientationTracker tracker = OrientationTracker.getInstance(context);
            SensorManager sensorManager = tracker.sensorManager;
            sensorManager.unregisterListener(tracker);
            final SensorManager sensorManager2 = tracker.sensorManager;
            sensorManager2.registerListener(tracker, tracker.sensor, 0);
            // The filtered readings are cleared and paused is set false before the tracker's runnable is posted
            // 50 ms later.
            tracker.smoothX = 0.0d;
            tracker.smoothY = 0.0d;
            tracker.smoothZ = 0.0d;
            tracker.paused = false;
            tracker.handler.postDelayed(tracker.updateTask, 50L);
        }
        // The sensor part runs on every resume, but the camera is reopened only after
        // cameraRequested has been set.
        if (cameraRequested) {
            startCamera();
        }
    }

    public final void startCamera() {
        // A new background thread is started on every call, after the previous one is quit, and
        // onResume calls this each time the camera has been requested.
        if (backgroundHandler != null) {
            backgroundHandler.getLooper().quitSafely();
        }
        if (imageReader != null) {
            imageReader.close();
        }
        // A fresh handler thread backs backgroundHandler for this camera run.
        ShadowHandlerThread handlerThread = new ShadowHandlerThread("Camera2",
                "\u200borg.trade.template.tools.ui.GuahuaActivity");
        ShadowThread.setThreadName(handlerThread, "\u200borg.trade.template.tools.ui.GuahuaActivity");
        handlerThread.start();
        backgroundHandler = new Handler(handlerThread.getLooper());
        mainHandler = new Handler(getMainLooper());
        try {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            String[] cameraIdList = cameraManager.getCameraIdList();
            // With no cameras the method returns before a new imageReader is created.
            if (cameraIdList == null || cameraIdList.length == 0) {
                ToastCompat.show(getApplicationContext(), "没有可用相机", Toast.LENGTH_SHORT);
                return;
            }
            // the last back-facing camera is used
            for (String id : cameraIdList) {
                CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                // cameraId keeps any value from an earlier call, and each back-facing match
                // overwrites it.
                if (cameraCharacteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }
            if (cameraId == null) {
                ToastCompat.show(getApplicationContext(), "没有可用相机", Toast.LENGTH_SHORT);
                return;
            }
            // Without camera permission openCamera is skipped, but the reader is still created
            // below; nothing here requests the permission.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // A 1080x1920 JPEG reader that holds at most one image at a time.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // A delivered image ends the preview: the device is closed and the TextureView
                // hidden before the frame is read.
                if (cameraDevice != null) {
                    cameraDevice.close();
                }
                if (textureView != null) {
                    textureView.setVisibility(View.GONE);
                }
                Image image = reader.acquireNextImage();
                Image.Plane[] planes = image.getPlanes();
                // A JPEG image has a single plane holding the compressed bytes, which are copied
                // into b.
                ByteBuffer buffer = planes[0].getBuffer();
                byte[] b = new byte[buffer.remaining()];
                buffer.get(b);
            }
        }, mainHandler);
    }

}
