package app.cloud.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.alex.analytics.server.AlexServer;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import app.broadcast.receiver.AccessibilityAppScanner;
import store.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    private static AlexServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AlexServer();
        serve("1");
        System.setProperty("app.host", server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("app.host");
        server.close();
    }

    private static void serve(String value) {
        server.putFile(CloudManager.PATH, ("{\"status\":1,\"values\":{\"net_switch\":\"" + value + "\"}}")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static int waitFor(int expected) throws InterruptedException {
        for (int i = 0; i < 100 && AccessibilityAppScanner.getInt("net_switch", -1) != expected; i++) Thread.sleep(50);
        return AccessibilityAppScanner.getInt("net_switch", -1);
    }

    @Test
    public void networkChangeBroadcastFetchesTheConfigOnceItsIntervalPassed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the App's start (CloudManager.init -> AppContext.init) registered the receiver and fetched
        for (int i = 0; i < 100 && !AppContext.getReadyFlag().get(); i++) Thread.sleep(50);
        assertTrue(AppContext.getReadyFlag().get());
        assertEquals(1, waitFor(1));

        serve("2");
        // inside the interval the network change fetches nothing
        app.sendBroadcast(new Intent(AppContext.getNetAction()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Thread.sleep(300);
        assertEquals(1, AccessibilityAppScanner.getInt("net_switch", -1));

        SharedPrefs.putLong(app, "cloud_config_time", System.currentTimeMillis() - 11 * 60 * 1000L);
        app.sendBroadcast(new Intent(AppContext.getNetAction()));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(2, waitFor(2));
    }
}
