package cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.store.AssetIndex;
import app.store.CacheEntry2;
import app.store.PropertyCache;

/** From the app's start (CloudManager.init opens the store and starts ExperimentCenter): an experiment's life. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> sent(String action) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) intents.add(intent);
        }
        return intents;
    }

    private static boolean runningInStore(String fid) {
        for (CacheEntry2 entry : AssetIndex.getAlarms()) {
            if (entry.fid.equals(fid) && entry.active) return true;
        }
        return false;
    }

    @Test
    public void experimentBeginsOnItsKeyIsKeptRunningAndFinishesWhenDropped() throws Exception {
        ExperimentCenter center = ExperimentCenter.INSTANCE;
        synchronized (center.getExperiments()) {
            center.getExperiments().clear(); // the object outlives the test's application
        }
        CacheEntry2 experiment = new CacheEntry2("f1", "l1", "v1", new HashSet<>(Set.of("exp_key")),
                System.currentTimeMillis() + 3_600_000L, false, false, (byte) 0);
        center.updateExperiments(new ArrayList<>(List.of(experiment)));
        assertEquals(1, sent("act_exper_data_reload").size());
        assertTrue("saved", experiment.pending);
        assertFalse(experiment.active);

        // reading the key its tag names begins it: broadcast, received, running, saved as running
        PropertyCache.getString("exp_key", "0");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("f1", sent("action_experiment_begin").get(0).getStringExtra("ext_fid"));
        assertTrue(experiment.active);
        assertEquals("[{\"fid\":\"f1\",\"lid\":\"l1\",\"vid\":\"v1\"}]", center.getExperimentJson());
        for (int i = 0; i < 400 && !runningInStore("f1"); i++) Thread.sleep(50);
        assertTrue(runningInStore("f1"));

        // no longer in the new data: finished with its broadcast
        center.updateExperiments(new ArrayList<>());
        assertEquals(2, sent("act_exper_data_reload").size());
        assertEquals("f1", sent("action_experiment_finish").get(0).getStringExtra("ext_fid"));
        assertFalse(experiment.active);
        assertNull(center.getExperimentJson());
    }
}
