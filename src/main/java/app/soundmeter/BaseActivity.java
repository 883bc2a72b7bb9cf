package app.soundmeter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.utils.compress.DaoHolder.DialogHelper;

/**
 * Activity基类
 *
 */
public abstract class BaseActivity extends AppCompatActivity {


    public BaseActivity context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so initExtras cannot touch views, and context is still unset
        // there.
        if (getIntent().getExtras() != null) {
            initExtras();
        }
        context = this;
        setContentView(getLayoutId());
        // Attached before show, because show may need the attached dialog.
        DialogHelper.attach(this);
        if (needsLoading()) {
            DialogHelper.show(this);
        }
        // Views are set up before data and listeners, so both can rely on them.
        initViews();
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogHelper.dialogs.remove(this);
    }

    /**
     * 得到布局id
     */
    public abstract int getLayoutId();

    /**
     * 初始化Extra参数
     */
    public void initExtras() {

    }

    /**
     * 初始化控件
     */
    public abstract void initViews();

    /**
     * 是否需要加载框
     *
     * @return true显示，false不显示
     */
    public boolean needsLoading() {
        return false;
    }

    /**
     * Whether the layout holds a title bar, a transparent status bar, swipe-back (screens say so).
     */
    public boolean hasTitleBar() {
        return false;
    }

    public boolean isTransparentStatusBar() {
        return false;
    }

    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

}
