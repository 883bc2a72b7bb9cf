/*
 * Displays the result of one measurement, passed in as a Bundle inside the starting Intent.
 * onCreate binds the views, makes both the confirm and back controls close the screen, then
 * unpacks the bundle into fields and writes them into the views. The views must be bound before
 * the bundle is read, because readBundle ends by calling showData.
 */
package app.widget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.SecureActivity;
import app.network.upload.LayoutRes2;
import app.network.upload.AppResourceIds;
import app.analytics.params.keys.StringDecoder;

public class DistanceDataActivity extends SecureActivity {
    public static final String KEY_ANGLE = StringDecoder.decode("");
    public static final String KEY_FIRST_ANGLE = StringDecoder.decode("");
    public static final String KEY_SECOND_ANGLE = StringDecoder.decode("");
    public static final String KEY_DISTANCE = StringDecoder.decode("");
    public static final String KEY_RESULT = StringDecoder.decode("");
    public String secondAngle;

    public String resultValue;

    public TextView extraView;
    public TextView resultView;
    public TextView firstAngleView;
    public TextView secondAngleView;
    public TextView heightView;
    public String heightText;
    public String distanceText;
    public String firstAngle;
    public TextView confirmView;
    public ImageView backView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutRes2.activityDistanceData);

        // 绑定控件id
        bindViews();
        // 初始化所有交互事件
        initEvents();
        // 数据注入
        readBundle(getIntent().getBundleExtra(StringDecoder.decode("")));
    }

    public void closeActivity() {
        finish();
    }

    /**
     * data must be non-null. A missing key yields null, which the concatenations in showData
     * render as the text "null".
     */
    public void readBundle(Bundle data) {
        secondAngle = data.getString(KEY_SECOND_ANGLE);
        resultValue = data.getString(KEY_RESULT);
        firstAngle = data.getString(KEY_FIRST_ANGLE);
        // The value stored under KEY_ANGLE is kept as the height text and shown in heightView.
        heightText = data.getString(KEY_ANGLE);
        distanceText = data.getString(KEY_DISTANCE);
        showData();
    }

    public void initEvents() {
        confirmView.setOnClickListener((View v) -> {
            closeActivity();
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }

    public void bindViews() {
        secondAngleView = findViewById(AppResourceIds.secondAngleTextId);
        firstAngleView = findViewById(AppResourceIds.firstAngleViewId);
        heightView = findViewById(AppResourceIds.heightTextViewId);
        extraView = findViewById(AppResourceIds.resultValueId);
        resultView = findViewById(AppResourceIds.secondAngleViewId);
        confirmView = findViewById(AppResourceIds.confirmButtonId);
        backView = findViewById(AppResourceIds.backButtonId);
    }

    /**
     * The two angle texts and the height get a decoded suffix appended, while the result and the
     * distance are shown exactly as received.
     */
    public void showData() {
        secondAngleView.setText(this.secondAngle + StringDecoder.decode(""));
        firstAngleView.setText(firstAngle + StringDecoder.decode(""));
        heightView.setText(heightText + StringDecoder.decode(""));
        resultView.setText(resultValue);
        extraView.setText(distanceText);

    }
}
