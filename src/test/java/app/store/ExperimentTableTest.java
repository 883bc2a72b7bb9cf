package app.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import store.TypeEighteenDecoder;

/** The experiments' "exp" table of the cloud store, written and read back through its table class. */
@RunWith(RobolectricTestRunner.class)
public class ExperimentTableTest {

    private static CacheEntry2 entry(String fid, boolean active, String... tags) {
        return new CacheEntry2(fid, "l", "v", new HashSet<>(Arrays.asList(tags)), 5000L, false, active, (byte) 0);
    }

    private static CacheEntry2 find(Set<CacheEntry2> set, String fid) {
        for (CacheEntry2 e : set) if (e.fid.equals(fid)) return e;
        throw new AssertionError(fid);
    }

    @Test
    public void experimentsAreReplacedFlaggedAndReadBack() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL(new TypeEighteenDecoder().getTableName());
        AdErrorLogger table = new AdErrorLogger(db);

        assertTrue(table.replaceAll(List.of(entry("a", true, "t1", "t2"), entry("b", false, "t3"))));
        Set<CacheEntry2> read = table.loadAll();
        assertEquals(2, read.size());
        CacheEntry2 a = find(read, "a");
        assertTrue(a.active);
        assertTrue(a.pending); // read back from the store = saved
        assertEquals(5000L, a.expiresAt);
        assertEquals(Set.of("t1", "t2"), a.tags);
        assertFalse(find(read, "b").active);

        // the active flag is set on the rows matching fid, lid and vid only
        assertTrue(table.setFlags(List.of(entry("b", false), entry("c", false)), true));
        assertTrue(find(table.loadAll(), "b").active);

        // a replace leaves exactly the given entries
        assertTrue(table.replaceAll(List.of(entry("c", false))));
        assertEquals(Collections.singleton(entry("c", false)), table.loadAll());
        db.close();
    }
}
