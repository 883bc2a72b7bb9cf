package app.cloud.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.alex.analytics.server.AlexServer;
import org.cloud.library.AbstractCloudConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.broadcast.receiver.AccessibilityAppScanner;
import app.config.legacy.AppContext;
import app.config.legacy.core.AppRuntime;
import cloud.CloudEvent;
import sdk.cloud.config.CloudConfig;
import store.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class CloudManagerTest {
    private AlexServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new AlexServer();
        System.setProperty("app.host", server.url());
        app = RuntimeEnvironment.getApplication();
        AppContext.initialize(app); // as the Application's init must (App.java does not yet)
    }

    @After
    public void tearDown() {
        System.clearProperty("app.host");
        server.close();
        AppRuntime.setConfigProvider(null);
        CloudConfig.setStatus(-1);
    }

    private void serve(int status, String value) {
        server.putFile(CloudManager.PATH, ("{\"status\":" + status + ",\"values\":{\"ad_switch\":\"" + value
                + "\",\"ads\":{\"app_id\":\"4" + value + "\"}}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void configIsFetchedOnceAppliedAndAChangedSwitchReachesItsListener() throws Exception {
        serve(1, "1");
        List<String> changed = new ArrayList<>();
        AccessibilityAppScanner.load(changed::add, "ad_switch");
        CloudManager.INSTANCE.init(app, new AbstractCloudConfig() {
        });
        for (int i = 0; i < 100 && changed.isEmpty(); i++) Thread.sleep(50);

        assertEquals(1, AccessibilityAppScanner.getInt("ad_switch", -1));
        assertEquals(1, CloudConfig.getStatus());
        assertEquals(1, changed.size());
        // the app's config reader reads a module's key from the fetched config, else its default
        assertEquals("41", AppContext.getConfig("ads", "app_id", "d"));
        assertEquals("d", AppContext.getConfig("ads", "other", "d"));

        // inside the interval: the server's new value is not fetched
        serve(0, "0");
        CloudManager.INSTANCE.update();
        assertEquals(1, AccessibilityAppScanner.getInt("ad_switch", -1));

        // interval passed, network back: the changed switch is fetched and told to its listener
        SharedPrefs.putLong(app, "cloud_config_time", System.currentTimeMillis() - 11 * 60 * 1000L);
        CloudManager.handle(CloudEvent.NETWORK_CHANGED);
        assertEquals(0, AccessibilityAppScanner.getInt("ad_switch", -1));
        assertEquals(0, CloudConfig.getStatus());
        assertEquals(List.of("ad_switch", "ad_switch"), changed);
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
