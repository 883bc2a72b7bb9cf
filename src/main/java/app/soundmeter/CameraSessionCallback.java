/*
 * Starts the camera preview once a capture session is configured. The session is stored on the
 * activity, continuous autofocus and auto-flash exposure are set on the shared request builder,
 * and the built request is issued as a repeating request on the activity's background handler. A
 * failed configuration is ignored.
 */
package app.soundmeter;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import app.widget.CameraRotateActivity;

public class CameraSessionCallback extends CameraCaptureSession.StateCallback
{
    public final CameraRotateActivity activity;
    public final CaptureRequest.Builder requestBuilder;

    public CameraSessionCallback(@NonNull CameraRotateActivity activity, @NonNull CaptureRequest.Builder requestBuilder)
    {
        this.activity = activity;
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void onConfigured(@NonNull CameraCaptureSession session)
    {
        // With no camera device on the activity, the session is neither stored nor started.
        if (null == activity.cameraDevice)
            return;

        activity.captureSession = session;

        // Auto focus should be continuous for camera preview.
        requestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

        // Auto exposure with automatic flash.
       requestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

        try
        {
            if (activity.captureSession == null)
                return;
            // The request repeats until the session stops or is replaced; with no capture callback
            // passed, per-frame results are not reported back.
            activity.captureSession.setRepeatingRequest(requestBuilder.build(),
                                               null, activity.backgroundHandler);
        }
        catch (CameraAccessException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session)
    {
    }
}
