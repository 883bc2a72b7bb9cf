package app.analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.time.Duration;
import java.util.List;

import app.core.common.launcher.R;
import app.widget.MainActivity;
import app.widget.SplashActivity;

import sdk.privacy.core.init.PrivacySdk;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {
    private AlexServer server;

    @Before
    public void startServer() throws Exception {
        server = new AlexServer();
        System.setProperty("app.host", server.url());
    }

    @After
    public void stopServer() {
        System.clearProperty("app.host");
        server.close();
    }

    private List<String> awaitBatches(int count) throws InterruptedException {
        for (int i = 0; i < 100 && server.received("/alex/events").size() < count; i++) Thread.sleep(50);
        return server.received("/alex/events");
    }

    @Test
    public void eventsReachTheServerInOneBatchOnlyAfterThePrivacyAgreement() throws Exception {
        Logger.log("home_tab", "tab");
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        assertEquals(0, awaitBatches(1).size());

        PrivacySdk.onAgree();
        Logger.log("home_tab", "tab");
        Logger.logClick("mine", "record");
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals("no upload before the batch delay", 0, server.received("/alex/events").size());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        List<String> batches = awaitBatches(1);
        assertEquals(1, batches.size());
        JSONArray events = new JSONObject(batches.get(0)).getJSONArray("events");
        assertEquals(2, events.length());
        assertEquals("home_tab", events.getJSONObject(0).getJSONObject("attrs").getString("code"));
        assertEquals("record", events.getJSONObject(1).getJSONObject("attrs").getString("code"));
    }

    // From the app's start: the splash's agreement events and the first tab's event go up together after agreeing.
    @Test
    public void theAgreementAndTheFirstTabReachTheServerInOneBatchOnlyAfterAgreeing() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(0, awaitBatches(1).size());

        agreement.findViewById(R.id.consent_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        List<String> batches = awaitBatches(1);
        assertEquals(1, batches.size());
        JSONArray events = new JSONObject(batches.get(0)).getJSONArray("events");
        assertTrue("agreement (2) and tab (1) events, got " + events.length(), events.length() >= 3);
    }
}
