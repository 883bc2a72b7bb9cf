package app.channel.info;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sdk.privacy.core.init.PrivacySdk;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {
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

    private int count(int id) throws Exception {
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        Thread.sleep(300);
        int count = 0;
        for (String batch : server.received("/alex/events")) {
            JSONArray events = new JSONObject(batch).getJSONArray("events");
            for (int i = 0; i < events.length(); i++) {
                if (events.getJSONObject(i).getInt("id") == id) count++;
            }
        }
        return count;
    }

    private void showFor(long millis) throws InterruptedException {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        Thread.sleep(millis);
        page.pause().stop();
    }

    @Test
    public void theStatsStartTheSessionTrackerWhichReportsPageStaysOnlyAfterTheAgreement() throws Exception {
        // the session tracker was registered by the app's start (StatsStarter)
        showFor(400);
        assertEquals(0, count(84040821));

        PrivacySdk.onAgree();
        showFor(400);
        // a page shown for less than 0.3 s is not reported
        showFor(0);
        assertEquals(1, count(84040821));
    }
}
