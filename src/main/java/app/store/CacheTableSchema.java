/*
 * Supplies the SQL that creates table a, if absent, with an integer primary key and columns k, v,
 * a, v_c, m_n and ut. Although the method is named getTableName, it returns that statement, and
 * onUpgrade does nothing on any version change.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

public final class CacheTableSchema implements SchemaMigration {

    // 初始化伴生对象
    static {
        new Companion((byte) 0);
    }

    @Override
    public final String getTableName() {
        return "CREATE TABLE IF NOT EXISTS a (_id INTEGER PRIMARY KEY,k TEXT ,v BLOB,a INTEGER,v_c INTEGER,m_n TEXT,ut INTEGER);";
    }


    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }
}
