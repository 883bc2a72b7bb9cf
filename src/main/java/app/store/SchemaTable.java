/*
 * Supplies the DDL and upgrade step for table f as a SchemaMigration; getTableName returns the
 * full CREATE TABLE statement rather than a name.
 */
package app.store;

import android.database.sqlite.SQLiteDatabase;

public final class SchemaTable implements SchemaMigration {

    @Override
    public final String getTableName() {
        // IF NOT EXISTS leaves an existing table and its rows untouched when this runs again.
        return "CREATE TABLE IF NOT EXISTS f (_id INTEGER PRIMARY KEY," +
                "f_n TEXT," +
                "f_f_n TEXT," +
                "fs INTEGER," +
                "st INTEGER," +
                "d_u TEXT," +
                "d_m TEXT," +
                "d_s INTEGER," +
                "v_c INTEGER," +
                "m_d TEXT," +
                "a TEXT);";
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Rows are deleted only when moving from below 2 to exactly 2: 1 to 2 clears the table,
        // while 2 to 3 or 1 to 3 keep it. The columns are never altered.
        if (oldVersion >= 2 || newVersion != 2) {
            return;
        }
        database.delete("f", null, null);
    }

    public static final class DefaultMarker {
        public DefaultMarker() {
        }

        public DefaultMarker(byte b) {
            this();
        }
    }

    static {
        new DefaultMarker((byte) 0);
    }
}
