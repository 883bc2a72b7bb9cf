package app.store;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of the cloud store's database: its CREATE statement (run on every open) and its upgrade step.
 */
public interface SchemaMigration {
    String getTableName();

    void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);
}
