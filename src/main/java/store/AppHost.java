/*
 * Persists a list of ApiTask entries in table aa and reads them back. replaceAll wipes the table
 * and inserts one row per task inside a transaction. loadAll rebuilds tasks row by row through
 * ApiTask(Cursor), so the column names written here are what that constructor receives.
 */
package store;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.store.DbWrapper;

public final class AppHost extends DbWrapper {
    static {
        new AppHost.Helper((byte) 0);
    }

    public AppHost(SQLiteDatabase sqLiteDatabase) {
        super(sqLiteDatabase);
    }

    // 在一个事务中清空 aa 表并写入全部记录
    public final void replaceAll(List<ApiTask> list) {
        // A null list leaves the table untouched, while an empty list still clears every row.
        if (list == null) {
            return;
        }
        Class<?> cls = AppHost.class;
        // Locking on the class object serializes replaceAll across all AppHost instances; loadAll
        // takes no lock.
        synchronized (cls) {
            try {
                System.currentTimeMillis();
                this.database.beginTransaction();
                // The delete and all inserts run in one transaction that is marked successful only
                // after the last insert; an exception from any step skips that mark and is
                // swallowed below, so the caller gets no signal.
                this.database.delete("aa", null, null);
                for (ApiTask task : list) {
                    SQLiteDatabase db = this.database;
                    ContentValues values = new ContentValues();
                    values.put("p", task.packageName);
                    values.put("vn", task.versionName);
                    values.put("vc", Integer.valueOf(task.versionCode));
                    values.put("d_u", task.downloadUrl);
                    values.put("d_m", task.downloadMd5);
                    values.put("d_s", Integer.valueOf(task.downloadSize));
                    values.put("m_d", task.metaData);
                    values.put("t1", task.t1);
                    values.put("t2", task.t2);
                    values.put("i_u", task.iconUrl);
                    values.put("b", task.body);
                    values.put("a", task.action);
                    values.put("f", Integer.valueOf(task.flag));
                    values.put("ts", Long.valueOf(task.timestamp));
                    values.put("n_i_u", task.newIconUrl);
                    values.put("n_t1", task.newT1);
                    values.put("n_t2", task.newT2);
                    values.put("a_l", task.actionLabel);
                    values.put("a_i", task.actionIntent);
                    values.put("s", task.state);
                    db.insert("aa", null, values);
                }
                this.database.setTransactionSuccessful();
            } catch (Exception ignored) {
            } finally {
                // DbWrapper's close is called in every outcome, success or failure.
                super.close();
            }
        }
    }

    public final List<ApiTask> loadAll() {
        ArrayList<ApiTask> arrayList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = this.database.query("aa", null, null, null, null, null, null);
            // moveToFirst is false on an empty table, giving an empty list; an exception partway
            // through the scan keeps the rows already read.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new ApiTask(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is handed to closeCursor on every path, including when query threw and it
            // is still null.
            DbWrapper.closeCursor(cursor);
        }
        return arrayList;
    }

    public static final class Helper {
        public Helper() {
        }

        public Helper(byte b) {
            this();
        }
    }
}
