/*
 * Stores string values in SQLite table a, keyed by k and an encoded module name m_n. Values are
 * kept as blobs that CacheEntry.converter decodes on read. Every exception is swallowed, so a
 * missing row or a failing query gives null, an empty map or zero. save holds lock while it
 * updates changed rows or inserts new ones in one transaction, and the single-key getValue returns
 * null rather than wait while another thread holds that lock. incrementCounts, deleteKeys and
 * removeEntries serialize on the class monitor instead, each in one transaction ended through
 * finishTransaction.
 */
package app.store

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class KeyValueStore(database: SQLiteDatabase) : DbWrapper(database) {

    /**
     * Shared by save and the single-key getValue. Being reentrant, a thread that already holds it
     * can still read through getValue(key).
     */
    val lock: Lock = ReentrantLock()

    @Synchronized
    fun getValue(key: String): String? {
        //单线程读取
        if (!lock.tryLock()) {
            // Fails fast: while save holds the lock on another thread, callers get null, the same
            // as for a missing key.
            return null
        }
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a",
                arrayOf("v"),
                "k=?",
                arrayOf(key), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Matches on k alone across all modules, so if several modules hold the key, only
                // the first row returned is decoded.
                return CacheEntry.converter.decode(cursor.getBlob(0))
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
            // Runs only on paths where tryLock succeeded, because the early return above happens
            // before the try block.
            lock.unlock()
        }
        return null
    }

    /**
     * Takes no lock, which lets save call it from inside its own transaction while holding lock.
     */
    fun getValue(moduleName: String, key: String): String? {
        var value: String? = null
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a",
                arrayOf("v"),
                "k=? AND m_n=?",
                arrayOf(key, ModuleRecord.codec.encode(moduleName)), null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                value = CacheEntry.converter.decode(cursor.getBlob(0))
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return value
    }

    fun getEntries(moduleName: String, updateTime: Long): Map<String, String> {
        val map = HashMap<String, String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a", arrayOf("k", "v"),
                "m_n=? AND ut=?",
                arrayOf(
                    ModuleRecord.codec.encode(moduleName),
                    updateTime.toString()
                ), null, null,
                null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // If the same key appears in several rows, the later row overwrites the
                    // earlier one in the map.
                    map.put(cursor.getString(0), CacheEntry.converter.decode(cursor.getBlob(1)))
                } while (cursor.moveToNext())
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return map
    }

    fun save(entries: List<CacheEntry>) {
        if (entries.isEmpty()) {
            return
        }
        // If another thread holds lock, this waits for it before writing the batch.
        lock.lock()
        try {
            database.beginTransaction()
            for (entry in entries) {
                // Each entry is checked before writing. For example, an unchanged value causes no
                // write, a changed value updates that key and module row, and an absent row is
                // inserted.
                val old = getValue(entry.moduleName, entry.key)
                if (old != null) {
                    // TextUtils.equals treats two nulls as equal and compares contents otherwise.
                    if (!TextUtils.equals(entry.value, old)) {
                        val values = entry.toContentValues()
                        database.update(
                            "a", values,
                            "k=? AND m_n=?",
                            arrayOf(entry.key, ModuleRecord.codec.encode(entry.moduleName))
                        )
                    }
                } else {
                    val values = entry.toContentValues()
                    database.insert("a", null, values)
                }
            }
            // An exception from any entry skips this call, so the transaction is not marked
            // successful.
            database.setTransactionSuccessful()
        } catch (ignore: Exception) {
        } finally {
            // Runs before unlock, so the transaction is ended while lock is still held.
            super.finishTransaction()
            lock.unlock()
        }
    }

    fun incrementCounts(keys: Map<String, Int>?) {
        if (keys.isNullOrEmpty()) {
            return
        }
        // This monitor is separate from lock, so these calls are serialized with deleteKeys and
        // removeEntries but not with save or getValue.
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for ((key, count) in keys) {
                    var cursor: Cursor? = null
                    try {
                        cursor = database.query(
                            "a", arrayOf("v_c"),
                            "k=?",
                            arrayOf(key), null, null, null
                        )
                        if (cursor != null && cursor.moveToFirst()) {
                            val c = cursor.getInt(0)
                            val values = ContentValues()
                            // Adds to the first matching row's v_c. For example, v_c 3 with count
                            // 2 is written as 5 to every row with that key, whatever its module.
                            values.put("v_c", count + c)
                            database.update("a", values, "k=?", arrayOf(key))
                        }
                    } catch (ignore: Exception) {
                    } finally {
                        closeCursor(cursor)
                    }
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                super.finishTransaction()
            }
        }
    }

    fun deleteKeys(keys: Set<String>) {
        if (keys.isEmpty()) {
            return
        }
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for (key in keys) {
                    // Removes the key from every module, unlike removeEntries, which also matches
                    // m_n.
                    database.delete(
                        "a",
                        "k=? ",
                        arrayOf(key)
                    )
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                super.finishTransaction()
            }
        }
    }

    fun count(): Int {
        var count = 0
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a", arrayOf("k"), null, null,
                null, null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // Counts every row, so a key stored under two modules counts twice.
                count = cursor.count
            }
        } catch (ignore: Exception) {
        } finally {
            closeCursor(cursor)
        }
        return count
    }

    fun getModuleNames(keys: Set<String>): Set<String> {
        val sb = StringBuilder()
        keys.forEach {
            if (sb.isNotEmpty()) {
                sb.append(" OR ")
            }
            // Adds one placeholder per key, and keys.toTypedArray() supplies the arguments in the
            // same iteration order.
            sb.append(" k=? ")
        }
        val set = LinkedHashSet<String>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(
                "a",
                arrayOf("m_n"),
                sb.toString(),
                keys.toTypedArray(),
                null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // Returns the stored, still-encoded m_n values, with duplicates collapsed in
                    // cursor order.
                    set.add(cursor.getString(0))
                } while (cursor.moveToNext())
            }
        } catch (ignore: Exception) {
        } finally {
            cursor?.close()
        }
        return set
    }

    fun removeEntries(entries: List<CacheEntry>?) {
        if (entries.isNullOrEmpty()) {
            return
        }
        synchronized(KeyValueStore::class.java) {
            try {
                database.beginTransaction()
                for (entry in entries) {
                    // Deletes only the row whose key and encoded module name both match.
                    database.delete(
                        "a",
                        "k=? AND m_n=?",
                        arrayOf(entry.key, ModuleRecord.codec.encode(entry.moduleName))
                    )
                }
                database.setTransactionSuccessful()
            } catch (ignore: Exception) {
            } finally {
                super.finishTransaction()
            }
        }
    }

    companion object
}
