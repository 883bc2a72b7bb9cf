/*
 * Describes a tab bar: the tab count, a fragment and an item for each tab, background coloring,
 * and whether swiping is allowed. TabControllerDefaults gives a no-op positional background and
 * returns true for swiping.
 */
package app.res2;

import androidx.fragment.app.Fragment;

import app.widget.TabBarView;

public interface TabController {
    int getTabCount();
    
    Fragment getFragment(int position);
    
    TabBarView.TabItem[] getTabItems();
    
    void setBackground(TabBarView tabBar);
    
    void setBackground(TabBarView tabBar, int position);
    
    boolean isSwipeEnabled();

    // 接口方法的默认实现
    final class TabControllerDefaults {
        public static void setBackground(TabController tabController, TabBarView tabBar, int selectedPosition) {
        }

        public static boolean isSwipeEnabled(TabController tabController) {
            return true;
        }
    }
}
