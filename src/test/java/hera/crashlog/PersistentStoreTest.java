package hera.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalronor.crash.HeraStore.FilterStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersistentStoreTest {

    private static byte[] zipOf(String... names) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(1);
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    @Test
    public void aRestoredBackupMarksItsFilteredFilesAsSentUntilTheyExpire() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "crash1");
        PersistentStore store = new PersistentStore(dir, new File(dir, "store"), null);
        store.setFilterStrategy("anr", FilterStrategy.STACK);
        store.metadata.put("", "stackKey");
        long nowSec = System.currentTimeMillis() / 1000;

        store.restoreBackup(context, zipOf("anr_trace", "other"), "report_" + nowSec + ".zip");

        assertEquals("report_" + nowSec + ".zip", PersistentStore.StoreUtils.readValue(context, "anr", "stackKey", null, FilterStrategy.STACK));
        assertNull("another stack was not sent", PersistentStore.StoreUtils.readValue(context, "anr", "otherKey", null, FilterStrategy.STACK));

        long expiredSec = nowSec - 31L * 24 * 3600;
        store.restoreBackup(context, zipOf("anr_trace"), "report_" + expiredSec + ".zip");
        assertNull("a mark older than 30 days is dropped", PersistentStore.StoreUtils.readValue(context, "anr", "stackKey", null, FilterStrategy.STACK));
    }
}
