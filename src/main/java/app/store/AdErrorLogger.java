/*
 * Stores a set of CacheEntry2 rows in the SQLite table "exp", each identified by fid, lid and vid,
 * with an expiry time, an active flag and a tag set. replaceAll empties and refills the table in
 * one transaction, setFlags rewrites only the "wo" column of matching rows, and loadAll reads
 * every row back. Tags are joined into one comma-separated "cfg" string on write and split again
 * on read. Exceptions come back as false or as a partial set, while other throwables are rethrown
 * after the same cleanup.
 */
package app.store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import android.text.TextUtils;

import java.util.Arrays;

public final class AdErrorLogger
        extends DbWrapper {
    public AdErrorLogger(SQLiteDatabase database) {
        super(database);
    }

    public final boolean replaceAll(List<CacheEntry2> list) {
        try {
            // The lock is on the class, so calls from several instances cannot interleave their
            // delete and inserts; setFlags and loadAll do not take this lock.
            synchronized (AdErrorLogger.class) {
                database.beginTransaction();
                // The delete shares the transaction with the inserts, and setTransactionSuccessful
                // is reached only after every insert has run.
                database.delete("exp", null, null);
                Iterator iterator = list.iterator();
                do {
                    if (!iterator.hasNext()) break;
                    CacheEntry2 cacheEntry = (CacheEntry2) iterator.next();
                    ContentValues values = new ContentValues();
                    values.put("fid", cacheEntry.fid);
                    values.put("lid", cacheEntry.lid);
                    values.put("vid", cacheEntry.vid);
                    values.put("et", cacheEntry.expiresAt);
                    // "wo" holds 1 or 0, and loadAll treats only exactly 1 as active.
                    values.put("wo", cacheEntry.active ? 1 : 0);
                    // tags are stored as one comma-separated string
                    values.put("cfg", TextUtils.join(",", cacheEntry.tags));
                    database.insert("exp", null, values);
                } while (true);
                database.setTransactionSuccessful();
            }
        } catch (Exception exception) {
            // An Exception, including one from a null list or entry, returns false after
            // finishTransaction; any other throwable goes through the same call and is rethrown.
            finishTransaction();
            return false;
        } catch (Throwable throwable) {
            finishTransaction();
            throw throwable;
        }
        finishTransaction();
        return true;
    }

    public final boolean setFlags(List<CacheEntry2> list, boolean flag) {
        // One ContentValues serves every row because only "wo" changes; an entry with no matching
        // row updates nothing and is not an error.
        ContentValues contentValues = new ContentValues();
        contentValues.put("wo", flag ? 1 : 0);
        try {
            this.database.beginTransaction();
            Iterator iterator = list.iterator();

            do {
                if (!iterator.hasNext()) break;
                CacheEntry2 cacheEntry = (CacheEntry2) iterator.next();
                this.database.update("exp", contentValues, "fid=? and lid=? and vid=?",
                        new String[]{cacheEntry.fid, cacheEntry.lid, cacheEntry.vid});
            } while (true);
            this.database.setTransactionSuccessful();
            return true;
        } catch (Exception exception) {
            return false;
        } finally {
            // If beginTransaction itself threw there is no transaction to end, hence the check.
            if (this.database.inTransaction()) {
                this.database.endTransaction();
            }
        }
    }

    public final Set<CacheEntry2> loadAll() {
        // Rows collapse into a HashSet, so entries equal under CacheEntry2's equals appear once.
        HashSet<CacheEntry2> hashSet = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = database.query("exp", null, null, null, null, null, null);
            if (cursor == null) {
                return hashSet;
            }
            if (cursor.moveToFirst()) {
                int column_index_fid = cursor.getColumnIndex("fid");
                int column_index_lid = cursor.getColumnIndex("lid");
                int column_index_vid = cursor.getColumnIndex("vid");
                int column_index_et = cursor.getColumnIndex("et");
                int column_index_cfg = cursor.getColumnIndex("cfg");
                int column_index_wo = cursor.getColumnIndex("wo");
                do {
                    // An empty "cfg" gives an empty set rather than {""}, and split with -1 keeps
                    // trailing empty parts: "a,b," gives {"a","b",""}. A null "cfg" throws here
                    // and lands in the catch below.
                    String cfgs = cursor.getString(column_index_cfg);
                    hashSet.add(new CacheEntry2(cursor.getString(column_index_fid),
                            cursor.getString(column_index_lid),
                            cursor.getString(column_index_vid),
                            cfgs.isEmpty() ? new HashSet<String>()
                                    : new HashSet<String>(Arrays.asList(cfgs.split(",", -1))),
                            cursor.getLong(column_index_et),
                            cursor.getInt(column_index_wo) == 1));
                } while (cursor.moveToNext());
            }
        } catch (Exception exception) {
            // On failure the rows read so far are still returned.
            if (cursor != null) {
                cursor.close();
            }
            return hashSet;
        } catch (Throwable throwable) {
            if (cursor != null) {
                cursor.close();
            }
            throw throwable;
        }
        if (cursor == null) {
            return hashSet;
        }
        cursor.close();
        return hashSet;
    }
}
