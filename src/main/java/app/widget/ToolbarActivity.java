/*
 * Generic screen with the activity_base layout and a title bar whose left icon finishes the
 * activity.
 */
package app.widget;

import android.view.View;

import app.common.net.R;

import app.soundmeter.BaseActivity;

public class ToolbarActivity extends BaseActivity {

    public TitleBar titleBar;


    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void initData() {
        // Needs titleBar from initViews, so this throws a NullPointerException if initData runs
        // first.
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        titleBar = findViewById(R.id.toolbar);
    }

    @Override
    public void initListeners() {

    }

}
