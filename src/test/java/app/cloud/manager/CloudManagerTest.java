package app.cloud.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.alex.analytics.server.AlexServer;
import org.cloud.library.AbstractCloudConfig;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.broadcast.receiver.AccessibilityAppScanner;
import app.config.legacy.AppContext;
import cloud.CloudEvent;
import sdk.cloud.config.CloudConfig;
import store.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {
    private static AlexServer server;
    private static final AtomicInteger starts = new AtomicInteger();
    private static final AtomicInteger stops = new AtomicInteger();
    private Application app;

    /** Before the Application starts: App.onCreate's CloudManager.init fetches from this server. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new AlexServer();
        serve(1, "1");
        System.setProperty("app.host", server.url());
        AccessibilityAppScanner.INSTANCE.setListener(new AccessibilityAppScanner.Listener() {
            public void onStart() { starts.incrementAndGet(); }
            public void onStop() { stops.incrementAndGet(); }
        });
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.host");
        server.close();
        AccessibilityAppScanner.INSTANCE.setListener(null);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        CloudConfig.setStatus(-1);
    }

    private static void serve(int status, String value) {
        server.putFile(CloudManager.PATH, ("{\"status\":" + status + ",\"values\":{\"ad_switch\":\"" + value
                + "\",\"ads\":{\"app_id\":\"4" + value + "\"}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void configIsFetchedAtStartOnceAppliedAndAChangedSwitchReachesItsListener() throws Exception {
        // the app's start fetched the config on its own thread: wait until that fetch is over
        for (int i = 0; i < 100 && (SharedPrefs.getLong(app, "cloud_config_time", 0L) == 0L
                || starts.get() != stops.get()); i++) Thread.sleep(50);
        assertEquals(1, AccessibilityAppScanner.getInt("ad_switch", -1));
        assertEquals(1, CloudConfig.getStatus());
        // the app's config reader reads a module's key from the fetched config, else its default
        assertEquals("41", AppContext.getConfig("ads", "app_id", "d"));
        assertEquals("d", AppContext.getConfig("ads", "other", "d"));

        // inside the interval: nothing is fetched
        List<String> changed = new ArrayList<>();
        AccessibilityAppScanner.load(changed::add, "ad_switch");
        int fetches = starts.get();
        serve(0, "0");
        CloudManager.INSTANCE.update();
        assertEquals(fetches, starts.get());
        assertEquals(1, AccessibilityAppScanner.getInt("ad_switch", -1));

        // interval passed, network back: the changed switch is fetched and told to its listener
        SharedPrefs.putLong(app, "cloud_config_time", System.currentTimeMillis() - 11 * 60 * 1000L);
        CloudManager.handle(CloudEvent.NETWORK_CHANGED);
        assertEquals(0, AccessibilityAppScanner.getInt("ad_switch", -1));
        assertEquals(0, CloudConfig.getStatus());
        assertEquals(List.of("ad_switch"), changed);
        serve(1, "1");
    }

    @Test
    public void gateAsksForAFetchOnlyOutsideTheIntervalAndNotWhileChecking() {
        UpdateGate gate = new UpdateGate(app) {
            public boolean isEnabled() { return true; }
            public String getKey() { return "gate_time"; }
            public long getIntervalMillis() { return 60_000L; }
            public void fetchConfig(ConfigHolder holder) { }
        };
        assertTrue(gate.needsUpdate());
        gate.beginCheck(new UpdateGate.ConfigHolder(null));
        assertFalse(gate.needsUpdate());
        gate.checking = false;
        gate.saveTime();
        assertFalse(gate.needsUpdate());
        // a clock set back before the saved time asks again
        SharedPrefs.putLong(app, "gate_time", System.currentTimeMillis() + 60_000L);
        assertTrue(gate.needsUpdate());
        SharedPrefs.putLong(app, "gate_time", System.currentTimeMillis() - 61_000L);
        assertTrue(gate.needsUpdate());
    }
}
