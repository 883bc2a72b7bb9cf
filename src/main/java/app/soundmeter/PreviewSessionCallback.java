/*
 * Starts the camera preview once a capture session is configured. The session is stored on the
 * activity, and a repeating request built from the given builder runs on the activity's background
 * handler.
 */
package app.soundmeter;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import app.widget.ProtractorActivity;

public class PreviewSessionCallback extends CameraCaptureSession.StateCallback {
    public final ProtractorActivity activity;

    public final CaptureRequest.Builder requestBuilder;

    public PreviewSessionCallback(ProtractorActivity activity, CaptureRequest.Builder requestBuilder) {
        this.activity = activity;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // With no camera device on the activity, the session is neither stored nor used.
        if (null == activity.cameraDevice) {
            return;
        }
        activity.captureSession = session;
        try {
            // Auto focus should be continuous for camera preview.
            requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);
            // The request repeats until it is replaced or stopped; no capture listener is given,
            // so per-frame results are not observed.
            activity.captureSession.setRepeatingRequest(requestBuilder.build(), null, activity.backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession cameraCaptureSession) {

    }
}
