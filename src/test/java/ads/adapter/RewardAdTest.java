package ads.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import ads.adapter.mediation.reward.impl.AccessibilityAppScanner;
import app.ads.controller.AdCallback;
import app.analytics.params.keys.StringDecoder;

/** The reward ad: the app's reward manager loads through the SDK, shows, and its reward reaches the callback. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        AdConfigManager.initialized = false;
        AdConfigManager.INSTANCE.init();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("msdk.fill");
    }

    private void load() {
        AccessibilityAppScanner manager = new AccessibilityAppScanner();
        manager.setActivity(activity).setCodeId("reward-unit").setAdListener(new AdCallback() {
            @Override public void onLoadSuccess() { events.add("loaded"); }
            @Override public void onShow() { events.add("shown"); }
            @Override public void onReward() { events.add("reward"); }
            @Override public void onClose() { events.add("closed"); }
            @Override public void onLoadError() { events.add("error"); }
        });
        manager.load();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aLoadedRewardAdShowsGrantsItsRewardAndCloses() {
        load();
        assertEquals("loaded", events.get(0));
        assertEquals("shown", events.get(1));
        assertTrue(events.indexOf("reward") > 1);
        assertEquals("closed", events.get(events.size() - 1));
    }

    @Test
    public void noFillReportsTheErrorAndShowsNothing() {
        System.setProperty("msdk.fill", "false");
        load();
        assertEquals(List.of("error"), events);
        assertTrue(((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildCount() <= 1);
    }

    @Test
    public void theAdSdkMayUseThePhoneStateOnlyOnceItIsGranted() {
        PrivacyConfig config = new PrivacyConfig();
        assertFalse(config.isCanUsePhoneState());
        shadowOf(activity.getApplication()).grantPermissions(StringDecoder.decode(""));
        assertTrue(config.isCanUsePhoneState());
    }
}
