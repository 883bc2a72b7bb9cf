package app.throttle2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class IntervalPolicyTest {
    private static final long MINUTE = 60000L;

    private void network(int transport) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(capabilities).addTransportType(transport);
        Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    @Test
    public void onMobileTheFirstUploadWaitsTwoHoursThenFiveMinutes() {
        network(NetworkCapabilities.TRANSPORT_CELLULAR);
        IntervalPolicy policy = new IntervalPolicy();
        assertFalse(policy.allow(119 * MINUTE, 0, 0));
        assertTrue(policy.allow(121 * MINUTE, 0, 0));
        assertFalse(policy.allow(4 * MINUTE, 1, 0));
        assertTrue(policy.allow(6 * MINUTE, 1, 0));
        assertTrue("a clock set back allows", policy.allow(-1, 0, 0));
    }

    @Test
    public void onWifiTheItemDecides() {
        network(NetworkCapabilities.TRANSPORT_WIFI);
        IntervalPolicy policy = new IntervalPolicy();
        assertTrue(policy.allow(0, 0, 0));
        assertFalse(policy.allow(4 * MINUTE, 0, 1));
        assertTrue(policy.allow(6 * MINUTE, 0, 1));
        assertFalse(policy.allow(14 * MINUTE, 0, 2));
        assertTrue(policy.allow(16 * MINUTE, 0, 2));
        assertTrue(policy.allow(6 * MINUTE, 1, 2));
        assertFalse(policy.allow(119 * MINUTE, 0, 3));
    }
}
