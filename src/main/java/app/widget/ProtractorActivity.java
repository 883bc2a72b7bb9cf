/*
 * Camera-based protractor screen that shows a Camera2 preview of the back-facing lens on a
 * TextureView. The measure button alternates between stopping the preview with a still capture and
 * reopening the camera. openCamera sets up a fresh background thread and JPEG ImageReader and asks
 * CameraManager to open the device. stateCallback then sizes the preview surface and creates a
 * session on both surfaces, which PreviewSessionCallback receives. captureStill needs both
 * cameraDevice and captureSession to be set, pendingOpen makes onResume reopen the camera, and
 * pause and destroy close the camera resources.
 */
package app.widget;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import app.common.net.R;
import app.ui.kit.res.ToastCompat;

import app.soundmeter.BaseActivity;
import app.soundmeter.CameraTextureListener;
import app.soundmeter.LoadingDialog2;
import app.soundmeter.MmkvHolder;
import app.soundmeter.PreviewSessionCallback;
import app.soundmeter.ScreenUtils;

public class ProtractorActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Runs capture-session callbacks and still captures, and is replaced on each openCamera call.
     */
    public Handler backgroundHandler; //后台Handler
    /**
     * Wraps the main looper, and receives device state and image-available callbacks.
     */
    public Handler mainHandler;

    public TextureView textureView;
    public TextView measureButton;
    public TextureView.SurfaceTextureListener surfaceTextureListener;

    public CameraManager cameraManager;
    public String cameraId;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public Surface previewSurface;
    public ImageReader imageReader;
    /**
     * Read by onResume: when true, the camera is reopened on resume.
     */
    public boolean pendingOpen;
    /**
     * False while the live preview is up. True after a still capture, when the next press reopens
     * the camera.
     */
    public boolean measuring;

    /**
     * Maps display rotation to the JPEG orientation in degrees used by captureStill. For example,
     * ROTATION_0 maps to 90 and ROTATION_270 maps to 180.
     */
    public static SparseIntArray orientations = new SparseIntArray();
    static {
        orientations.append(Surface.ROTATION_0, 90);
        orientations.append(Surface.ROTATION_90, 0);
        orientations.append(Surface.ROTATION_180, 270);
        orientations.append(Surface.ROTATION_270, 180);
    }

    /**
     * Static setter for pendingOpen on the given activity, which returns the value it stored.
     */
    public static boolean setPendingOpen(ProtractorActivity activity, boolean pendingOpen) {
        activity.pendingOpen = pendingOpen;
        return pendingOpen;
    }

    public TitleBar titleBar;

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_protractor;
    }

    @Override
    public void initData() {
        // Defaults to true, so the help dialog opens when nothing is stored yet under this key.
        boolean is_first = MmkvHolder.kv.decodeBool("is_first_protractor", true);
        if (is_first) {
            LoadingDialog2 loadingDialog2 = new LoadingDialog2(context);
            loadingDialog2.show();
        }
        // Runs on every launch, not only the first, and writes false under the same key name.
        ScreenUtils.put("is_first_protractor",false);
    }

    @Override
    public void initViews() {
        textureView = findViewById(R.id.textureView);
        measureButton = findViewById(R.id.measureButton);
        titleBar = findViewById(R.id.titleBar);
        surfaceTextureListener = new CameraTextureListener(this);

        measureButton.setOnClickListener(this);
        textureView.setSurfaceTextureListener(surfaceTextureListener);

        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleBar.setRightIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProtractorHelpDialog(v);
            }
        });

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onClick(View v) {
        Integer i = null;
        // A null view leaves i null, so the press is ignored.
        if(v != null){
            i = v.getId();
        }
        if(i != null && i == measureButton.getId()){
            // The first press stops the preview with a still capture and relabels the button for
            // remeasuring. The next press reopens the camera and restores the live preview.
            if(measuring == false) {
                captureStill();
                measuring = true;
                measureButton.setText("重新测量");
            }else {
                Log.i("ProtractorActivity","初始化Camera");
                // Below API 21 the press does nothing and measuring stays true.
                if(Build.VERSION.SDK_INT >= 21) {
                    openCamera();
                    measuring = false;
                    measureButton.setText("确定");
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Close the camera
        if (cameraDevice != null) {
            cameraDevice.close();
        }
        if(null != captureSession) {
            captureSession.close();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(pendingOpen){
            openCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also closes the ImageReader and stops the background looper, which onPause leaves
        // running.
        if(null != cameraDevice) {
            cameraDevice.close();
        }
        if(null != captureSession) {
            captureSession.close();
        }
        if(null != imageReader) {
            imageReader.close();
        }
        if(null != backgroundHandler) {
            // quitSafely lets already queued messages finish before the looper stops.
            backgroundHandler.getLooper().quitSafely();
        }
    }

    public void showProtractorHelpDialog(View v){
        LoadingDialog2 loadingDialog2 = new LoadingDialog2(context);
        loadingDialog2.show();
    }

    /**
     * Called from onResume and from the second measure-button press. Resources from the previous
     * call are released first, and the ImageReader is rebuilt after the open request.
     */
    public final void openCamera() {
        // Each call starts a new background thread and quits the previous one. Device callbacks run
        // on the main looper and session callbacks on this thread.
        if(null != backgroundHandler) {
            backgroundHandler.getLooper().quitSafely();
        }
        if(null != imageReader) {
            imageReader.close();
        }
        HandlerThread backgroundThread = new HandlerThread("Camera2");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        mainHandler = new Handler(getMainLooper());

        try {
            cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            // With no cameras the method returns before the ImageReader is created.
            String[] cameraIds = cameraManager.getCameraIdList();
            if (cameraIds == null || cameraIds.length == 0) {
                ToastCompat.show(getApplicationContext(),"没有可用相机", Toast.LENGTH_SHORT);
                return;
            }
            // Each back-facing id overwrites cameraId, so the last one listed wins. A device with
            // none leaves cameraId at its previous value, which is null on the first call.
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                //获取摄像头的朝向
                int orientation = characteristics.get(CameraCharacteristics.LENS_FACING);
                //默认打开后置摄像头
                if (orientation == CameraCharacteristics.LENS_FACING_BACK) {
                    cameraId = id;
                }
            }

            // Without camera permission or a back camera, no open is requested, but the
            // ImageReader below is still created.
            int result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (result == PackageManager.PERMISSION_GRANTED && cameraId != null) {
                // stateCallback runs on mainHandler. When this method runs on the main thread, as
                // from onResume or onClick, onOpened cannot run before it returns, so imageReader
                // is already assigned when the session is built.
                cameraManager.openCamera(cameraId, stateCallback, mainHandler);
            }

        } catch (CameraAccessException e) {
            e.printStackTrace();
        }

        // Holds at most one 1080 by 1920 JPEG image; its surface is the second output of the
        // capture session.
        imageReader = ImageReader.newInstance(1080, 1920, ImageFormat.JPEG, 1);
        //监听ImageReader，当有图片可读取的时候会回调onImageAvailable
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // When an image arrives, the camera is closed and the preview hidden before the
                // JPEG bytes of the single plane are copied into a local array.
                if(null != cameraDevice) {
                    cameraDevice.close();
                }
                if(null != textureView) {
                    textureView.setVisibility(View.GONE);
                }
                Image image = reader.acquireNextImage();
                ByteBuffer mByteBuffer = image.getPlanes()[0].getBuffer();
                byte[] data = new byte[mByteBuffer.remaining()];
                mByteBuffer.get(data);
            }
        }, mainHandler);

    }

    public final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice device) {
            // Stored first so that onPause, onDestroy and captureStill can reach the device even
            // if the setup below stops early.
            cameraDevice = device;
            try {
                //创建预览的CaptureRequest.Builder
                CaptureRequest.Builder requestBuilder = null;
                if (device != null) {
                    requestBuilder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                }
                //获取Surface显示预览数据
                SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
                if (cameraId != null) {
                    CameraCharacteristics cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
                    if (cameraCharacteristics != null) {
                        StreamConfigurationMap map = cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (map != null) {
                            Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
                            if (sizes != null) {
                                List<Size> sizeMap = Arrays.asList(sizes);

                                // Picks a preview size from the camera's SurfaceTexture output
                                // sizes against the screen width and height. If no size is found,
                                // the callback returns and no session is created.
                                Size size = ScreenUtils.getBestSize(true,getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels,sizeMap);
                                if (size != null) {
                                    // Sets the buffer size on the texture before the Surface
                                    // wrapping it is handed to the session.
                                    surfaceTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                                }else {
                                    return;
                                }

                                previewSurface = new Surface(surfaceTexture);
                                if(null != requestBuilder) {
                                    requestBuilder.addTarget(previewSurface);
                                    // The session gets both the preview surface and the
                                    // ImageReader surface. Its callbacks run on backgroundHandler,
                                    // and PreviewSessionCallback receives the preview request
                                    // builder.
                                    cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new PreviewSessionCallback(ProtractorActivity.this, requestBuilder), backgroundHandler);
                                }

                            }
                        }
                    }
                }
            }catch (Exception e){

            }
        }

        @Override
        public void onDisconnected(CameraDevice device) {
            // Close the camera
            if(cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }

        @Override
        public void onError(CameraDevice device, int error) {
        }

    };

    public final void captureStill() {
        // Both must exist: cameraDevice is set in onOpened, and captureSession must have been set
        // by the session setup.
        if(null == cameraDevice || null == captureSession) {
            return;
        }
        try {
            // This is the CaptureRequest.Builder that we use to take a picture.
            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(previewSurface);

            // Continuous-picture autofocus and auto-flash exposure for the still.
            captureBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
            captureBuilder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH);

            // Orientation
            int rotation = getWindowManager().getDefaultDisplay().getRotation();
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, orientations.get(rotation));


            CaptureRequest request = captureBuilder.build();
            // The repeating preview is stopped and pending captures are dropped first, so the
            // single still request runs alone. The preview does not resume here.
            captureSession.stopRepeating();
            captureSession.abortCaptures();

            // No capture callback is passed, so the result is only seen through the surfaces
            // targeted by the request.
            captureSession.capture(request, null, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

}
