package app.channel.info;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.config.legacy.AppContext;
import app.host.info.HostInfo;
import app.stats2.StatsManager;

@RunWith(RobolectricTestRunner.class)
public class StatsStarterTest {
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

    @Test
    public void appStartSetsUpTheChannelAndSendsAppEventsToTheStatsServer() throws Exception {
        // App.onCreate started the stats with HostInfo: its server is the app.host setting
        assertEquals(server.url(), StatsManager.getInstance().getConfig().getChannelValue());

        Bundle values = new Bundle();
        values.putString("exp", "a");
        AppContext.sendEvent("cloud_exp", 84017269, values);
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        List<String> batches = server.received("/alex/events");
        for (int i = 0; i < 100 && batches.isEmpty(); i++) {
            Thread.sleep(50);
            batches = server.received("/alex/events");
        }
        JSONArray events = new JSONObject(batches.get(0)).getJSONArray("events");
        JSONObject event = events.getJSONObject(events.length() - 1);
        assertEquals("cloud_exp", event.getString("logger"));
        assertEquals(84017269, event.getInt("id"));
        assertEquals("a", event.getJSONObject("attrs").getString("exp"));
    }
}
