package app.store;

import android.database.sqlite.SQLiteDatabase;

/** The "m_t" table of the cloud store: the config modules (DefaultRegistry). */
public final class ColumnTable implements SchemaMigration {
    @Override
    public String getTableName() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY,m_n TEXT,ut INTEGER,l_s_t INTEGER);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
