/*
 * Shows a live sound-level meter. Recording starts on each resume, and a handler polls the
 * recorder's peak amplitude every 100 ms, converts it to decibels and smooths it. Each smoothed
 * value updates the shared SoundConfig state, the current, maximum and running-average readouts,
 * and a rotating dial image. onPause stops the recorder, deletes its temporary file and cancels
 * pending polls. onDestroy clears every queued message and drops the handler. The polling reaches
 * the views and the recorder through the activity's fields, so these must be set before the first
 * message arrives.
 */
package app.widget;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.lang.ref.WeakReference;

import app.ui.kit.res.ToastCompat;
import app.ui.kit.res.ToastLayoutIds;
import app.ui.kit.res.ToastIds;

import app.soundmeter.BaseActivity;
import app.soundmeter.FileUtil;
import app.soundmeter.SoundConfig;
import app.soundmeter.AudioRecorder;

public class RecordActivity extends BaseActivity {
    public Handler handler;
    public TitleBar titleBar;
    public TextView averageText;
    public TextView counterText;
    public TextView maxText;
    public ImageView dialView;
    /**
     * Angle the dial was last rotated to; each new animation starts from it so the needle moves on
     * from where it stopped.
     */
    public float currentAngle = 0.0f;
    public float averageLevel = 0.0f;
    public float currentLevel = 0.0f;
    public float maxLevel = 0.0f;
    /**
     * Together with totalLevel this feeds averageLevel; neither is reset by initData, so the
     * average spans every resume of this activity instance.
     */
    public float sampleCount = 0.0f;
    public float totalLevel = 0.0f;
    public float lastAmplitude;

    @Override
    public int getLayoutId() {
        return ToastLayoutIds.layoutRecord;
    }

    /**
     * Polling loop driven by message 4097; it holds the activity weakly so a queued message does
     * not keep a destroyed activity reachable.
     */
    public static class SoundLevelHandler extends Handler {
        //使用WeakReference弱引用持有Activity实例
        public WeakReference<RecordActivity> activityRef;

        public SoundLevelHandler(RecordActivity activity) {
            activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick is skipped when the activity is gone or destroyed, and also when another 4097
            // message is already queued, so a second polling chain does not run alongside the
            // first.
            if (activityRef == null || activityRef.get() == null || activityRef.get().isDestroyed() || this.hasMessages(4097)) {
                return;
            }
            final RecordActivity activity = activityRef.get();
            MediaRecorder mRecorder = activity.audioRecorder.recorder;
            // Stays 5.0 when there is no recorder, which still yields a level of about 14 dB after
            // the log step.
            float maxAmplitude = 5.0f;
            if (mRecorder != null) {
                try {
                    maxAmplitude = mRecorder.getMaxAmplitude();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    maxAmplitude = 0.0f;
                }
            }
            activity.lastAmplitude = maxAmplitude;
            // Zero or out-of-range peaks skip the update, but the loop is still rescheduled below.
            if (activity.lastAmplitude > 0.0f && activity.lastAmplitude < 1000000.0f) {
                // Converts the peak amplitude to decibels: a peak of 1000 gives 20 × 3 = 60.
                float level = (float) Math.log10(activity.lastAmplitude) * 20.0f;
                float baseValue = SoundConfig.baseline;
                // The step is forced to at least 0.5 in either direction, so the baseline never
                // stalls. Only a fifth of it is applied: with a baseline of 0 and a level of 60
                // the baseline moves to 12, then to 21.6 on the next equal reading.
                if (level > baseValue) {
                    SoundConfig.delta = level - baseValue > 0.5f ? level - baseValue : 0.5f;
                } else {
                    SoundConfig.delta = level - baseValue < -0.5f ? level - baseValue : -0.5f;
                }
                SoundConfig.baseline += SoundConfig.delta * 0.2f;
                SoundConfig.level = SoundConfig.baseline;
                activity.currentLevel = SoundConfig.level;
                activity.maxLevel = Math.max(SoundConfig.level, activity.maxLevel);
                activity.totalLevel += SoundConfig.level;
                activity.sampleCount += 1.0f;
                activity.averageLevel = activity.totalLevel / activity.sampleCount;
                activity.averageText.setText("" + Math.round(activity.averageLevel));
                activity.counterText.setText("" + Math.round(activity.currentLevel));
                activity.maxText.setText("" + Math.round(activity.maxLevel));
                activity.updateDial(SoundConfig.level);
            }
            // Reschedules the next poll 100 ms later; onPause removes this message to stop the
            // loop.
            activity.handler.sendEmptyMessageDelayed(4097, 100L);
        }
    }

    @Override
    public void initViews() {
        // The handler must exist before initData posts its first poll.
        handler = new SoundLevelHandler(RecordActivity.this);
        titleBar = findViewById(ToastIds.idTitleBar);
        averageText = findViewById(ToastIds.idAverage);
        counterText = findViewById(ToastIds.idCounter);
        maxText = findViewById(ToastIds.idGravityTop);
        dialView = findViewById(ToastIds.idDial);
    }

    @Override
    public boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    public void initData() {
        // Sets the starting dial angle; -90 maps to -135°, and since that is non-zero it is
        // shifted to -225°.
        updateDial(-90.0);
        // A new recorder and temporary file are created on every resume, because onPause releases
        // both.
        audioRecorder = new AudioRecorder();
        File file = FileUtil.createFile("temp.amr");
        Log.v("file", "file =" + file.getAbsolutePath());
        try {
            audioRecorder.outputFile = file;
            // Polling begins only once recording has started; if starting fails or throws, a short
            // toast is shown instead.
            if (audioRecorder.startRecording()) {
                handler.sendEmptyMessageDelayed(4097, 100);
            } else {
                ToastCompat.show(getApplicationContext(), "\u542f\u52a8\u5f55\u97f3\u5931\u8d25", Toast.LENGTH_SHORT);
            }
        } catch (Exception e) {
            ToastCompat.show(getApplicationContext(), "\u5f55\u97f3\u673a\u5df2\u88ab\u5360\u7528\u6216\u5f55\u97f3\u6743\u9650\u88ab\u7981\u6b62", Toast.LENGTH_SHORT);
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public AudioRecorder audioRecorder;

    @Override
    public void onDestroy() {
        // Clears every pending message before dropping the reference, so no queued tick reaches
        // this handler afterwards.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        audioRecorder.stopRecording();
        File file = audioRecorder.outputFile;
        if (file != null) {
            file.delete();
            audioRecorder.outputFile = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recording stops and its temporary file is deleted on each pause; onResume recreates both
        // through initData.
        audioRecorder.stopRecording();
        File file = audioRecorder.outputFile;
        if (file != null) {
            file.delete();
            audioRecorder.outputFile = null;
        }
        // Removing the 4097 message ends the polling loop until onResume starts it again.
        handler.removeMessages(4097);
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Maps a decibel level onto a half turn. Values above 120 clamp to 120 and are truncated to an
     * int, then scaled to 0–180° and shifted by -90° unless the result is exactly 0. For example,
     * 60 gives 90° and then 0°, 120 gives 90°, and anything below 1 stays at 0°. The two-second
     * rotation starts from currentAngle, pivots at the image's horizontal centre and 82.4% of its
     * height, and holds its final frame.
     */
    public final void updateDial(double level) {
        float mCurrentDegrees;
        int iLevel = (int) (level > 120.0 ? 120.0 : level);
        //声级数据转换成盘面图片转动的角度数据
        mCurrentDegrees = ((float) iLevel / 120.0f) * 180.0f;
        if (mCurrentDegrees != 0.0f) {
            mCurrentDegrees = mCurrentDegrees - 90.0f;
        }
        //RotateAnimation 动画来旋转图片，RotateAnimation (float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) 两个坐标
        RotateAnimation mRotateAnimation = new RotateAnimation(currentAngle, mCurrentDegrees,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.824f);
        //更新记录的上次角度
        currentAngle = mCurrentDegrees;
        // 持续时间为2秒
        mRotateAnimation.setDuration(2000);
        // 使得停留在最后一帧
        mRotateAnimation.setFillAfter(true);
        // 设置动画
        dialView.startAnimation(mRotateAnimation);
    }
}
