/*
 * Opens the camera as soon as the preview TextureView's surface exists, after marking an open as
 * pending on the activity. Size changes and frame updates are ignored, and returning false from
 * destroy tells TextureView not to release the SurfaceTexture itself.
 */
package app.soundmeter;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import app.widget.ProtractorActivity;

public class CameraTextureListener implements TextureView.SurfaceTextureListener {

    public final ProtractorActivity activity;

    public CameraTextureListener(ProtractorActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The pending flag is set before openCamera is called.
        ProtractorActivity.setPendingOpen(this.activity, true);
        this.activity.openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
