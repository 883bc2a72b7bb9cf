package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base of the cloud store's table classes (the "exp" and "aa" tables): holds the database they work on.
 */
public abstract class DbWrapper {
    public final SQLiteDatabase database;

    public DbWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    /** Ends the open transaction, if one is open. */
    public final void finishTransaction() {
        try {
            if (database.inTransaction()) {
                database.endTransaction();
            }
        } catch (Exception ignored) {
        }
    }

    /** Ends the open transaction; the database itself stays open for the next table call. */
    public void close() {
        finishTransaction();
    }

    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }
}
