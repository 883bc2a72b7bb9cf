/*
 * Supplies the two-tab setup for the wallpaper home screen, giving each tab a fragment plus its
 * normal and selected drawables, its colors and a label id. The host asks for the tab count, the
 * tab items and a fragment by index, so the count, the item array and the index mapping must stay
 * in step. Swipe and per-index background behaviour come from TabControllerDefaults.
 */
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
    public int getTabCount() {
        return 2;
    }

    @Override
    public PreloadFragment getFragment(int i) {
        // Index 0 gets the scan fragment, and every other index, including 1 and any out-of-range
        // value, gets a new AgreementFragment.
        if (i == 0) {
            return new ScanHomeFragment();
        }
        if (i != 2) {
            return new AgreementFragment();
        }
        return new AgreementFragment();
    }

    /**
     * The one-argument background hook does nothing; only the indexed overload below delegates to
     * the defaults.
     */
    @Override
    public void setBackground(TabBarView tabBarView) {
    }

    @Override
    public TabBarView.TabItem[] getTabItems() {
        return new TabBarView.TabItem[]{new TabBarView.TabItem(DrawableIds.firstLaunchDrawable, DrawableIds.firstLaunchSelectedDrawable, ColorRes.colorAccent, ColorRes.colorSelected, ViewIds.textTabOne), new TabBarView.TabItem(DrawableIds.secondTabDrawable, DrawableIds.secondTabSelectedDrawable, ColorRes.colorAccent, ColorRes.colorSelected, ViewIds.textTabTwo)};
    }

    @Override
    public boolean isSwipeEnabled() {
        return TabController.TabControllerDefaults.isSwipeEnabled(this);
    }

    @Override
    public void setBackground(TabBarView tabBarView, int indexAt) {
        TabController.TabControllerDefaults.setBackground(this, tabBarView, indexAt);
    }
}
