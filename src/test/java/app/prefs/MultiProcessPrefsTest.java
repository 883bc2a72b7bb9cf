package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.storage.prefs.MultiProcessPrefs.CacheFileObserver;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

/** The app registers the settings service at start: writes go through it into the named file. */
@RunWith(RobolectricTestRunner.class)
public class MultiProcessPrefsTest {
    @Test
    public void valuesWrittenThroughTheServiceAreReadBackAndLandInTheFile() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(MultiProcessPrefs.putInt(context, "update", "count", 3));
        assertTrue(MultiProcessPrefs.putStringSet(context, "update", "names", Arrays.asList("a", "b")));
        assertEquals(3, MultiProcessPrefs.getInt(context, "update", "count", 0));
        assertEquals(2, MultiProcessPrefs.getStringSet(context, "update", "names").size());
        assertEquals(3, context.getSharedPreferences("update", Context.MODE_PRIVATE).getInt("count", 0));

        MultiProcessPrefs.remove(context, "update", "count");
        Map<String, ?> all = MultiProcessPrefs.getAll(context, "update");
        assertNull(all.get("count"));
        assertEquals(1, all.size());
    }

    @Test
    public void theSharedFilesReloadKeepsAValueNotYetWritten() throws Exception {
        CacheFileObserver observer = app.cache.storage.prefs.MultiProcessPrefs.instance.getObserver();
        observer.awaitLoaded();
        app.cache.storage.prefs.MultiProcessPrefs.putString("step", "12");
        // another process writes the file before this one flushes: the file event reloads it
        Files.write(observer.file.toPath(), "other\n".getBytes(StandardCharsets.UTF_8));
        observer.loadFromFile();
        assertEquals("12", app.cache.storage.prefs.MultiProcessPrefs.getString("step", null));
    }
}
