/*
 * Shows a live camera preview on this view's surface. The constructor registers the view as the
 * callback of its own surface holder, and the holder's lifecycle events then drive the camera
 * passed in. Preview starts once the surface exists and is stopped and restarted around each size
 * or format change. This class never stops or releases the camera when the surface is destroyed.
 */
package app.ui.dialog;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.analytics.params.keys.StringDecoder;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public Camera camera = null;
    public SurfaceHolder surfaceHolder = null;

    public CameraPreview(Context ctx, Camera camera) {
        super(ctx);
        this.camera = camera;
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // Older platforms need this type for a camera preview surface; newer ones set it on their
        // own.
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Failures are printed and swallowed, so a camera that cannot attach leaves a blank
            // view instead of crashing.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // A change can arrive with no surface, and then there is nothing to attach to.
        if (surfaceHolder.getSurface() == null) {
            return;
        }

        // Preview is stopped before the display is re-attached at the new size. If stopping throws
        // because preview never started, the exception is caught so the restart below still runs.
        try {
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + width);
        Log.i(StringDecoder.decode(""), StringDecoder.decode("") + height);

        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }
}
