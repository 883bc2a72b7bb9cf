/*
 * Screen that shows the activity_row layout under a title bar. Its only behavior is that the title
 * bar's left icon finishes the activity. The data and listener hooks are left empty.
 */
package app.widget;

import android.view.View;

import app.common.net.R;

import app.soundmeter.BaseActivity;

public final class BackTitleActivity extends BaseActivity{

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_row;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        TitleBar titleBar = findViewById(R.id.backTitleBar);
        titleBar.setLeftIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
