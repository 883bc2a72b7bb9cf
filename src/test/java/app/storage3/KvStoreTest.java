package app.storage3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ui.lazy.CacheLogger;

@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {
    @Test
    public void theAppOpensTheStoreAndValuesComeBackAfterReopening() {
        KvStore.KvAccessor store = KvStore.INSTANCE;
        assertFalse(store.contains("last_sync"));
        assertEquals(7L, store.getLong("last_sync", 7L));
        store.putLong("last_sync", 42L);
        store.putInt("count", 3);
        CacheLogger.instance.setEnabled(true);

        store.init(org.robolectric.RuntimeEnvironment.getApplication());
        assertTrue(store.contains("last_sync"));
        assertEquals(42L, store.getLong("last_sync", 0L));
        assertEquals(3, store.getInt("count"));
        assertTrue(CacheLogger.instance.isEnabled());
        CacheLogger.instance.setEnabled(false);
        assertFalse(CacheLogger.instance.isEnabled());
    }
}
