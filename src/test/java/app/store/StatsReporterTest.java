package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.alex.analytics.Alex;
import org.alex.analytics.server.AlexServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.cloud.manager.AppContext;
import app.device.id.PercentRollout;
import sdk.privacy.core.init.PrivacySdk;

/** The cloud registry's start registers StatsReporter on its stats events: a sampled device adds the cloud's stats. */
@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {
    private static AlexServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AlexServer();
        System.setProperty("app.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        PercentRollout.bucketCache.remove("100");
        System.clearProperty("app.host");
        server.close();
    }

    private static JSONObject sendStats(int bucket, int batch) throws Exception {
        PercentRollout.bucketCache.put("100", bucket); // the device's sampling bucket (1..100)
        AppContext.sendStats();
        Alex.flush();
        List<String> batches = server.received("/alex/events");
        for (int i = 0; i < 100 && (batches = server.received("/alex/events")).size() < batch; i++) Thread.sleep(50);
        JSONArray events = new JSONObject(batches.get(batch - 1)).getJSONArray("events");
        for (int i = 0; ; i++) {
            if (events.getJSONObject(i).getInt("id") == 84066677) return events.getJSONObject(i).getJSONObject("attrs");
        }
    }

    @Test
    public void onlyASampledDeviceAddsTheCloudStats() throws Exception {
        for (int i = 0; i < 100 && !AppContext.getReadyFlag().get(); i++) Thread.sleep(50);
        PrivacySdk.onAgree();

        JSONObject sampled = sendStats(1, 1);
        assertEquals("1.6.5", sampled.getString("CV_s"));
        assertEquals(AssetIndex.getCount(), sampled.getInt("CS_AC_l"));
        assertTrue(sampled.has("CS_FC_l"));

        assertFalse(sendStats(2, 2).has("CV_s"));
    }
}
