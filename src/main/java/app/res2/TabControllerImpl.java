/*
 * Supplies a five-tab bar in which each tab shows a HomeFragment2 and an item built from shared
 * resource ids. The background is colored through ContextCompat: one overload always uses
 * colorPrimary, and the other chooses the color by the selected position. Swiping stays enabled by
 * delegating to the default.
 */
package app.res2;

import androidx.core.content.ContextCompat;

import app.home.fragment.HomeFragment2;

import app.widget.TabBarView;

public final class TabControllerImpl implements TabController {
    
    @Override
    public int getTabCount() {
        return 5;
    }
    
    @Override
    public HomeFragment2 getFragment(int position) {
        // Every position, including those outside 0 to 4, gets a new HomeFragment2, so each call
        // returns a distinct instance.
        return switch (position) {

            case 0 -> new HomeFragment2();

            case 1 -> new HomeFragment2();

            case 2 -> new HomeFragment2();

            case 3 -> new HomeFragment2();

            case 4 -> new HomeFragment2();

            default -> new HomeFragment2();
        };

    }
    
    @Override
    public TabBarView.TabItem[] getTabItems() {
        // Five items match getTabCount, each pairing two drawables with the accent and secondary
        // colors and a label string.
        return new TabBarView.TabItem[] {
            new TabBarView.TabItem(DrawableIds.iconHome, DrawableIds.iconMine,
                ColorRes.colorAccent, ColorRes.colorSecondary, ViewIds.textSubtitle),
            new TabBarView.TabItem(DrawableIds.iconHome, DrawableIds.iconMine,
                ColorRes.colorAccent, ColorRes.colorSecondary, ViewIds.textUserAgreement),
            new TabBarView.TabItem(DrawableIds.channelDrawable, DrawableIds.iconMessage,
                ColorRes.colorAccent, ColorRes.colorSecondary, ViewIds.textContact),
            new TabBarView.TabItem(DrawableIds.iconInfo, DrawableIds.iconShare,
                ColorRes.colorAccent, ColorRes.colorSecondary, ViewIds.textAgreementTitle),
            new TabBarView.TabItem(DrawableIds.iconSettings, DrawableIds.equityNameDrawable,
                ColorRes.colorAccent, ColorRes.colorSecondary, ViewIds.textAppName)
        };
    }
    
    @Override
    public void setBackground(TabBarView tabBar) {
        // A null bar is ignored.
        if (tabBar != null) {
            tabBar.setBackgroundColor(ContextCompat.getColor(
                    tabBar.getContext(),
                    ColorRes.colorPrimary
            ));
        }
    }
    
    @Override
    public void setBackground(TabBarView tabBar, int selectedPosition) {
        // The default does nothing, so only the code below changes the color.
        TabControllerDefaults.setBackground(this, tabBar, selectedPosition);
        if (tabBar == null) return;
        
        // Position 0 gets colorPrimary, as in the one-argument overload, while e.g. position 2
        // gets colorBackground.
        int colorId = selectedPosition == 0 
            ? ColorRes.colorPrimary 
            : ColorRes.colorBackground;
            
        tabBar.setBackgroundColor(ContextCompat.getColor(
                tabBar.getContext(),
                colorId
        ));
    }
    
    @Override
    public boolean isSwipeEnabled() {
        return TabControllerDefaults.isSwipeEnabled(this);
    }
}
