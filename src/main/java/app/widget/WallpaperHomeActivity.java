/*
 * Hosts the wallpaper home screen on BaseHomeWPAct and keeps the TabController that drives its
 * tabs. The controller starts as WallpaperHomeActivity$1, setConfig can swap it, and getConfig
 * returns whichever is current. When state is saved, null is written under one bundle key after
 * the superclass has saved.
 */
package app.widget;

import android.os.Bundle;

import com.weldeza.stepcount.wp.BaseHomeWPAct;

import java.util.LinkedHashMap;

import app.analytics.params.keys.StringDecoder;
import app.res2.TabController;

public final class WallpaperHomeActivity extends BaseHomeWPAct implements TabBarView.OnTabSelectedListener {
    public TabController pagerAdapter = new WallpaperHomeActivity$1();

    public WallpaperHomeActivity() {
        new LinkedHashMap();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Overwrite the saved entry under this key with null
        bundle.putParcelable(StringDecoder.decode("FFsmQRpcJgkGQDJDGkc2CRNHI1QYUCxHBg=="), null);
    }

    @Override
    public void setConfig(TabController tabController) {
        this.pagerAdapter = tabController;
    }

    @Override
    public TabController getConfig() {
        return this.pagerAdapter;
    }
}
