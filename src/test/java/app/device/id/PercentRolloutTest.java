package app.device.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalreto.core.impl.DeviceIdUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PercentRolloutTest {

    @Test
    public void theDeviceIdPutsTheDeviceInOneFixedBucket() {
        Context context = RuntimeEnvironment.getApplication();
        PercentRollout.bucketCache.clear();
        DeviceIdUtils.initDeviceId();

        assertFalse(PercentRollout.isInRollout(context, 0));
        assertTrue(PercentRollout.isInRollout(context, 100));
        int bucket = PercentRollout.bucketCache.get("100");
        assertTrue(bucket >= 1 && bucket <= 100);
        assertEquals(bucket >= 1 && bucket <= 50, PercentRollout.isInRollout(context, 50));
        assertEquals(bucket >= 50, PercentRollout.isInRollout(context, 50, 100, 100));
    }

    @Test(expected = IllegalArgumentException.class)
    public void aRangeOutsideTheTotalIsRefused() {
        PercentRollout.isInRollout(RuntimeEnvironment.getApplication(), 0, 101, 100);
    }
}
