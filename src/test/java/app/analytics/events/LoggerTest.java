package app.analytics.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ads.adapter.AdConfigManager;
import app.channel.info.StatsStarter;
import app.config.legacy.AppContext;
import app.core.common.launcher.R;
import app.metrics.MetricsEventListener;
import app.metrics.MetricsEventListenerFactory;
import app.net.Callback2;
import app.stats2.StatsManager;
import app.widget.MainActivity;
import app.widget.SplashActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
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

    private List<String> awaitFirstBatches() throws InterruptedException {
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        return awaitBatches(1);
    }

    private int countEvents(List<String> batches, int id) throws Exception {
        int count = 0;
        for (String batch : batches) {
            JSONArray events = new JSONObject(batch).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                if (events.getJSONObject(i).getInt("id") == id) count++;
            }
        }
        return count;
    }

    @Test
    public void theTimingsOfANetworkCallAreReportedOnlyAfterThePrivacyAgreement() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().eventListenerFactory(new MetricsEventListenerFactory(true)).build();
        // the server's address is an IP: no DNS lookup starts the connection's timings
        String url = server.url() + "/ping";
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(404, response.code());
        }
        assertEquals(0, countAfterIdle(84017781));

        PrivacySdk.onAgree();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(404, response.code());
        }
        assertEquals(1, countEvents(awaitFirstBatches(), 84017781));
    }

    @Test
    public void appStartSetsUpTheChannelAndSendsAppEventsToTheStatsServer() throws Exception {
        // App.onCreate started the stats with HostInfo: its server is the app.host setting
        assertEquals(server.url(), StatsManager.getInstance().getConfig().getChannelValue());

        Bundle values = new Bundle();
        values.putString("exp", "a");
        AppContext.sendEvent("cloud_exp", 84017269, values);
        List<String> batches = awaitFirstBatches();
        JSONArray events = new JSONObject(batches.get(0)).getJSONArray("events");
        JSONObject event = events.getJSONObject(events.length() - 1);
        assertEquals("cloud_exp", event.getString("logger"));
        assertEquals(84017269, event.getInt("id"));
        assertEquals("a", event.getJSONObject("attrs").getString("exp"));
    }

    @Test
    public void theStatsSetUpCompletesWithoutAChannelClass() {
        List<Callback2> listeners = new ArrayList<>(MetricsEventListener.listeners);
        assertTrue(StatsStarter.trySetup(RuntimeEnvironment.getApplication(), null));
        // the timings listener this set-up added goes again
        MetricsEventListener.listeners.retainAll(listeners);
    }

    private void showFor(long millis) throws InterruptedException {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Thread.sleep(millis);
        page.pause().stop();
    }

    private int countAfterIdle(int id) throws Exception {
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Thread.sleep(300);
        return countEvents(server.received("/alex/events"), id);
    }

    @Test
    public void theSessionTrackerReportsPageStaysOnlyAfterTheAgreement() throws Exception {
        // the session tracker was registered by the app's start
        showFor(400);
        assertEquals(0, countAfterIdle(84040821));

        PrivacySdk.onAgree();
        showFor(400);
        // a page shown for less than 0.3 s is not reported
        showFor(0);
        assertEquals(1, countAfterIdle(84040821));
    }

    @Test
    public void aSplashAdThatFailsToLoadIsReportedWithItsAdTypeUnderType() throws Exception {
        PrivacySdk.onAgree();
        AdConfigManager.initialized = false;
        AdConfigManager.INSTANCE.init();
        System.setProperty("msdk.fill", "false");
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            new app.ads.mediation.adapter.splash.AppInfo().setActivity(activity).setContainer(new FrameLayout(activity))
                    .setCodeId("splash-unit").load();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        } finally {
            System.clearProperty("msdk.fill");
        }
        JSONObject load = null;
        for (String batch : awaitFirstBatches()) {
            JSONArray events = new JSONObject(batch).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                JSONObject attrs = events.getJSONObject(i).getJSONObject("attrs");
                if (events.getJSONObject(i).getInt("id") == EventParams.AD_EVENT && "load".equals(attrs.optString("event"))) load = attrs;
            }
        }
        assertTrue(load.has("type"));
        assertFalse(load.has("result"));
    }
}
