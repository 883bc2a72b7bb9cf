package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.google.flatbuffers.FlatBufferBuilder;

import org.alex.analytics.server.AlexServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import app.cloud.manager.CloudManager;
import cloud.ExperimentCenter;
import store.SharedPrefs;

/** From the app's start: the experiment table of the fetched config reaches the experiments, saved, with a reload. */
@RunWith(RobolectricTestRunner.class)
public class CacheEntriesTest {
    private static AlexServer server;
    private static final long EXPIRES = System.currentTimeMillis() + 3_600_000L;

    @BeforeClass
    public static void startServer() throws Exception {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int fid = b.createString("f1"), lid = b.createString("l1"), vid = b.createString("v1");
        int tags = b.createVectorOfTables(new int[]{b.createString("exp_key")});
        b.startTable(6);
        b.addOffset(0, fid, 0);
        b.addOffset(1, lid, 0);
        b.addOffset(2, vid, 0);
        b.addOffset(3, tags, 0);
        b.addLong(4, EXPIRES, 0L);
        int record = b.endTable();
        int records = b.createVectorOfTables(new int[]{record});
        b.startTable(1);
        b.addOffset(0, records, 0);
        b.finish(b.endTable());
        String table = Base64.getEncoder().encodeToString(b.sizedByteArray());
        server = new AlexServer();
        server.putFile(CloudManager.PATH, ("{\"status\":1,\"values\":{},\"experiments\":\"" + table + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("app.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.host");
        server.close();
    }

    @Test
    public void fetchedExperimentsAreSavedAndReloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && SharedPrefs.getLong(app, "cloud_config_time", 0L) == 0L; i++) Thread.sleep(50);

        List<CacheEntry2> running;
        synchronized (ExperimentCenter.INSTANCE.getExperiments()) {
            running = new ArrayList<>(ExperimentCenter.INSTANCE.getExperiments());
        }
        assertEquals(1, running.size());
        CacheEntry2 experiment = running.get(0);
        assertEquals(List.of("f1", "l1", "v1"), List.of(experiment.fid, experiment.lid, experiment.vid));
        assertEquals(Set.of("exp_key"), experiment.tags);
        assertEquals(EXPIRES, experiment.expiresAt);
        assertTrue("saved", experiment.pending);
        assertEquals(Set.of(experiment), AssetIndex.getAlarms());
        int reloads = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if ("act_exper_data_reload".equals(intent.getAction())) reloads++;
        }
        assertEquals(1, reloads);
        ExperimentCenter.INSTANCE.updateExperiments(new ArrayList<>()); // the object outlives the test's application
    }
}
