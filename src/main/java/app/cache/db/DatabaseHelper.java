package app.cache.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        // Raising this version runs onUpgrade, which discards every cached row in both tables.
        super(context, "odin.db", null, 6);
    }

    /**
     * Creates the tables
     *
     * @param db the db
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SqlQueries.CREATE_DATA_TABLE);
        db.execSQL(SqlQueries.CREATE_KEY_TABLE);
    }

    /**
     * Drops the tables when moving to a newer version, then creates them again
     *
     * @param sqLiteDatabase db instance
     * @param i              old version
     * @param i1             new version
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        if (i < i1) {
            sqLiteDatabase.execSQL(SqlQueries.DROP_DATA_TABLE);
            sqLiteDatabase.execSQL(SqlQueries.DROP_KEY_TABLE);
        }
        // Runs even when no drop happened; IF NOT EXISTS makes it a no-op for tables already
        // present.
        onCreate(sqLiteDatabase);
    }
}
