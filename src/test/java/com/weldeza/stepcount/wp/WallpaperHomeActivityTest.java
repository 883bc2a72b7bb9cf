package com.weldeza.stepcount.wp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.weldeza.bridge.home.CameraConfig;
import com.weldeza.bridge.home.ResultType;

import org.alex.analytics.server.AlexServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import app.R;
import app.cloud.manager.CloudManager;
import app.core.common.launcher.PrivacyState;
import app.res2.AgreementFragment;
import app.widget.CameraActivity;
import app.widget.SplashActivity;
import app.widget.TabBarView;
import app.widget.WallpaperHomeActivity;
import app.widget.WebViewActivity;
import sdk.cloud.config.CloudConfig;

@RunWith(RobolectricTestRunner.class)
public class WallpaperHomeActivityTest {
    private static AlexServer server;

    /** Before the Application starts: a business build whose config server turns the cloud switch on. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AlexServer();
        server.putFile(CloudManager.PATH, "{\"status\":1,\"values\":{}}".getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.host", server.url());
        System.setProperty("app.uni_business", "true");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.host");
        System.clearProperty("app.uni_business");
        server.close();
        CloudConfig.setStatus(-1);
    }

    @Test
    public void withTheCloudSwitchOnTheSplashOpensTheWpHomeWhoseQrTileOpensTheQrCameraAndAboutTabTheAgreement()
            throws Exception {
        // the app's start fetches the config on its own thread
        for (int i = 0; i < 100 && CloudConfig.getStatus() != 1; i++) Thread.sleep(50);
        PrivacyState.setAgreed(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WallpaperHomeActivity.class.getName(), next.getComponent().getClassName());

        WallpaperHomeActivity home = Robolectric.buildActivity(WallpaperHomeActivity.class, next).setup().get();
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
