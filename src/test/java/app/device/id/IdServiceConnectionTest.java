package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class IdServiceConnectionTest {

    @Test
    public void withNoVendorProviderNorServiceTheOaidFallsBackToEmpty() {
        Application app = RuntimeEnvironment.getApplication();
        IdServiceConnection.oaid = null;

        new IdServiceConnection(app).loadOaid();

        assertEquals("", IdServiceConnection.oaid);
        assertTrue(Shadows.shadowOf(app).getBoundServiceConnections().isEmpty());
    }
}
