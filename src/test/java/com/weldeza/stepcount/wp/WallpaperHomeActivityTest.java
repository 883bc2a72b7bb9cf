package com.weldeza.stepcount.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import app.ads.di.ServiceLocator;
import app.page.observer.PageState;
import app.res2.AgreementFragment;
import app.widget.CameraActivity;
import app.widget.TabBarView;
import app.widget.WallpaperHomeActivity;
import app.widget.WebViewActivity;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHomeActivityTest {
    @Test
    public void theCloudHomeShowsItsTabsItsQrTileOpensTheQrCameraAndItsAboutTabTheAgreement() {
        // the home the splash's cloud switch leads to
        assertEquals(WallpaperHomeActivity.class, ServiceLocator.INSTANCE.get(PageState.class).getTargetClass());
        WallpaperHomeActivity home = Robolectric.buildActivity(WallpaperHomeActivity.class).setup().get();
        TabBarView tabs = home.findViewById(R.id.wp_tab_bar);
        assertEquals(2, tabs.getChildCount());
        assertTrue(home.switcher.fragments[0] instanceof ScanHomeFragment);

        home.findViewById(R.id.wp_scan_qr).performClick();
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(ResultType.TYPE_QR_CODE, ((CameraConfig) camera.getSerializableExtra("")).getResultPage().getType());

        tabs.getChildAt(1).performClick();
        assertTrue(home.switcher.fragments[1] instanceof AgreementFragment);
        home.findViewById(R.id.wp_about_user_agreement).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
    }
}
