package app.widget;

import com.weldeza.stepcount.wp.ScanHomeFragment;

import app.res2.AgreementFragment;
import app.res2.ColorRes;
import app.res2.DrawableIds;
import app.res2.TabController;
import app.res2.ViewIds;
import app.ui.lazy.PreloadFragment;

public final class WallpaperHomeActivity$1 implements TabController {
    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public PreloadFragment getItem(int i) {
        if (i == 0) {
            return new ScanHomeFragment();
        }
        if (i != 2) {
            return new AgreementFragment();
        }
        return new AgreementFragment();
    }

    @Override
    public void onTabReselected(TabBarView tabBarView) {
    }

    @Override
    public TabBarView.TabItem[] getTabItems() {
        return new TabBarView.TabItem[]{new TabBarView.TabItem(DrawableIds.firstLaunchDrawable, DrawableIds.firstLaunchSelectedDrawable, ColorRes.colorAccent, ColorRes.colorSelected, ViewIds.textTabOne), new TabBarView.TabItem(DrawableIds.secondTabDrawable, DrawableIds.secondTabSelectedDrawable, ColorRes.colorAccent, ColorRes.colorSelected, ViewIds.textTabTwo)};
    }

    @Override
    public boolean isEnabled() {
        return TabController.TabControllerDefaults.isEnabled(this);
    }

    @Override
    public void onTabSelected(TabBarView tabBarView, int indexAt) {
        TabController.TabControllerDefaults.onTabSelected(this, tabBarView, indexAt);
    }
}
