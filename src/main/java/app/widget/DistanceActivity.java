/*
 * Measures a distance from the phone's tilt and a stored camera height, over a live camera
 * preview. The orientation sensor updates tiltAngle on every event and the angle label on every
 * fifth. Two taps on the action button run the measurement. The first turns the angle into a
 * horizontal offset. The second combines that offset with the new angle into a distance, then
 * sends the height, distance, both angle labels and the first result to DistanceDataActivity.
 * onResume opens the camera and registers the sensor listener, and onPause releases and
 * unregisters both, so the camera is held only while the screen is in the foreground.
 */
package app.widget;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.ui.SecureActivity;
import app.ui.dialog.CameraPreview;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.NumberInputDialog;
import app.ui.dialog.SharedPrefs;
import app.network.upload.LayoutRes2;
import app.network.upload.AppResourceIds;
import app.analytics.params.keys.StringDecoder;

public class DistanceActivity extends SecureActivity implements SensorEventListener {
    public String firstAngle;
    public String secondAngle;

    public FrameLayout previewContainer;
    public Camera camera = null;  // 声明相机
    public TextView angleView;
    public Sensor sensor = null;
    public float tiltAngle;
    public String angleText;
    public int sensorCounter;
    public String resultText;
    public TextView resultView;
    public String resultValue = StringDecoder.decode("");
    public String distanceReading = StringDecoder.decode("");
    public int step;
    public TextView hintView;
    public float horizontalOffset;

    /**
     * 手机底部到地面的距离
     */
    public static int cameraHeight = 150;
    public static TextView heightView;
    public TextView infoView;
    public ImageView backButton;
    public MeasureButton actionButton;
    /**
     * 传感器管理器
     */
    public SensorManager sensorManager = null;

    public void closeScreen(View view) {
        finish();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // 获取手机沿Y轴的翻转角度
        tiltAngle = Math.abs(event.values[1]);
        // Only the label is throttled: every event still updates tiltAngle, which the taps use, so
        // angleText can lag slightly behind the value actually used in the calculation.
        if (sensorCounter % 5 == 0) {
            angleText = String.format(Locale.CHINA, StringDecoder.decode(""), tiltAngle);
            angleView.setText(StringDecoder.decode("") + String.format(Locale.CHINA, StringDecoder.decode(""), tiltAngle));
        }
        sensorCounter++;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.activityDistance);
        // The views must be bound before loadSettings, because loadSettings writes the height into
        // heightView.
        checkPermissions();
        // 绑定控件id
        bindViews();
        // 加载配置
        loadSettings();
        // 初始化所有交互事件
        initListeners();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 关闭相机
        if (camera != null) {
            camera.release();
            camera = null;
        }
        // This pairs with the registration in onResume, so no sensor events arrive while the
        // screen is paused.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadHeight();
        // The camera was released in onPause, so any old preview is cleared before a new one is
        // built around a freshly opened camera. Without this, previews would stack up on each
        // resume.
        previewContainer.removeAllViews();
        // Without this permission the container stays empty, but the sensor is still registered
        // below, so angles are still measured.
        if (ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            addCameraPreview();
        }
        // 打开姿态传感器
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
    }

    public void loadSettings() {
        // 150 is used when nothing has been stored yet; reloadHeight repeats this same read on
        // every resume.
        cameraHeight = (int) SharedPrefs.get(this, StringDecoder.decode(""), 150);
        heightView.setText(cameraHeight + StringDecoder.decode(""));
        sensorManager = getSystemService(SensorManager.class);
        // The sensor manager and sensor must be set here because onResume, which runs after
        // onCreate, registers the listener with them.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // This is a one-time flag: when it is missing (defaulting to true) or true, it is written
        // as false.
        if ((boolean) SharedPrefs.get(this, StringDecoder.decode(""), true)) {
            SharedPrefs.put(this, StringDecoder.decode(""), false);
        }
    }

    public void initListeners() {
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // step alternates 0 → 1 → 0, so every two taps make one full measurement, and the
                // second tap always uses the offset from the first.
                if (step == 0) {
                    step = 1;
                    updateHintText();

                    // For example, tiltAngle 45 and cameraHeight 150 give tan(45°) × 150 = 150,
                    // which is shown as 1.5 after dividing by 100.
                    horizontalOffset = (float) ((Math.tan(tiltAngle * Math.PI / 180)) * cameraHeight);
                    //水平方向的分量取绝对值
                    if (horizontalOffset < 0) {
                        horizontalOffset = -horizontalOffset;
                    }
                    // resultText is restarted here and extended on the second tap, so each
                    // measurement shows only its own two results.
                    resultText = StringDecoder.decode("") + String.format(Locale.CHINA, StringDecoder.decode(""), horizontalOffset / 100) + StringDecoder.decode("");
                    resultView.setText(resultText);
                    firstAngle = angleText;

                    resultValue = String.format(Locale.CHINA, StringDecoder.decode(""), horizontalOffset / 100) + StringDecoder.decode("");
                } else if (step == 1) {
                    step = 0;
                    updateHintText();
                    // Continuing the example: tiltAngle 60 gives 150 × tan(−30°) ≈ −86.6, which
                    // becomes 86.6 after the sign flip, and then (150 + 86.6) / 100 ≈ 2.37.
                    float distance = (float) (horizontalOffset * Math.tan((tiltAngle - 90) * Math.PI / 180));
                    if (distance < 0) {
                        distance = -distance;
                    }
                    distance = (cameraHeight + distance) / 100;
                    distanceReading = String.format(Locale.CHINA, StringDecoder.decode(""), distance) + StringDecoder.decode("");
                    resultText += StringDecoder.decode("") + String.format(Locale.CHINA, StringDecoder.decode(""), distance) + StringDecoder.decode("");

                    resultView.setText(resultText);

                    secondAngle = angleText;

                    // The bundle carries the height, distance, both angle labels and the first
                    // result, and goes in as a single Intent extra that DistanceDataActivity
                    // unpacks.
                    Bundle mSaveBundle = new Bundle();
                    mSaveBundle.putString(StringDecoder.decode(""), cameraHeight + "");
                    mSaveBundle.putString(StringDecoder.decode(""), distanceReading);
                    mSaveBundle.putString(StringDecoder.decode(""), secondAngle);
                    mSaveBundle.putString(StringDecoder.decode(""), firstAngle);
                    mSaveBundle.putString(StringDecoder.decode(""), resultValue);
                    Intent mIntent = new Intent(DistanceActivity.this, DistanceDataActivity.class);
                    mIntent.putExtra(StringDecoder.decode(""), mSaveBundle);
                    startActivity(mIntent);
                }

            }
        });
        // 初始化提示信息
        updateHintText();
        // 高度设置点击事件
        heightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new NumberInputDialog(DistanceActivity.this) {
                    @Override
                    public void onConfirm() {
                        // After the dialog is confirmed, the height is reread from storage, so the
                        // label and later calculations use whatever is now saved.
                        reloadHeight();
                    }
                }.show();
            }
        });
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ConfirmDialog(DistanceActivity.this).show();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void bindViews() {
        heightView = findViewById(AppResourceIds.heightValueId);
        resultView = findViewById(AppResourceIds.resultViewId);
        angleView = findViewById(AppResourceIds.angleTextId);
        actionButton = findViewById(AppResourceIds.actionButtonId);
        previewContainer = findViewById(AppResourceIds.previewContainerId);
        hintView = findViewById(AppResourceIds.hintViewId);
        heightView = findViewById(AppResourceIds.heightValueId);
        infoView = findViewById(AppResourceIds.infoViewId);
        backButton = findViewById(AppResourceIds.backButtonId);
    }

    /**
     * 动态更新操作说明
     */
    public final void updateHintText() {
        // Any other step value leaves the hint text unchanged.
        switch (step) {
            case 0:
                hintView.setText(StringDecoder.decode(""));
                break;
            case 1:
                hintView.setText(StringDecoder.decode(""));
                break;
        }
    }

    /**
     * 申请所需权限
     */
    public final void checkPermissions() {
        String[] ARR_PERMISSION = {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        };
        // The names are hidden strings: only those that are set are asked for (none while they are hidden)
        ARR_PERMISSION = java.util.Arrays.stream(ARR_PERMISSION).filter(p -> !p.isEmpty()).toArray(String[]::new);
        // 未授予权限时申请权限，请求码为 5
        if (ARR_PERMISSION.length > 0 && ContextCompat.checkSelfPermission(this, StringDecoder.decode("")) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, ARR_PERMISSION, 5);
        }
    }

    public final void addCameraPreview() {
        // An open camera is reused; after onPause it is null, so a new one is opened here.
        // openCamera can return null when the camera is unavailable.
        if (camera == null) {
            camera = openCamera();
        }

        // 创建一个相机预览类
        CameraPreview mPreview = new CameraPreview(this, camera);
        // 设置为帧布局的主内容视图。
        previewContainer.addView(mPreview);
    }

    public void reloadHeight() {
        // cameraHeight is static, so the value read here is shared by every instance of this
        // screen.
        cameraHeight = (int) SharedPrefs.get(this, StringDecoder.decode(""), 150);
        heightView.setText(cameraHeight + StringDecoder.decode(""));
    }

    /**
     * 打开摄像头
     *
     * @return 返回打开的摄像头
     */
    public final Camera openCamera() {
        // Returns null if the camera cannot be opened. A failure to apply the rotation or focus
        // settings is ignored, and the camera is still returned.
        Camera camera = null;
        try {
            camera = Camera.open();
        } catch (Exception e) {
            //摄像头不可用
            e.printStackTrace();
            return null;
        }
        try {
            // This rotates the preview output 90 degrees.
            camera.setDisplayOrientation(90);
            Camera.Parameters params = camera.getParameters();
            params.setFocusMode(StringDecoder.decode(""));
            camera.setParameters(params);
        } catch (Exception exception) {
            // 参数设置失败时忽略
        }
        return camera;
    }
}
