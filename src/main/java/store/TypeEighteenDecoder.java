/*
 * Supplies the exp table schema to the database's migration handling and creates that table when a
 * database is upgraded from a version below 3.
 */
package store;

import android.database.sqlite.SQLiteDatabase;

import app.store.SchemaMigration;

/**
 * exp 表的建表与升级迁移实现
 */
public final class TypeEighteenDecoder implements SchemaMigration {
    static {
        new TypeEighteenDecoder.Helper((byte) 0);
    }

    @Override
    public final String getTableName() {
        // Returns the full CREATE statement text rather than a bare table name.
        return TABLE_CREATE_EXP;
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 旧版本低于 3 时补建 exp 表
        if (oldVersion < 3) {
            // IF NOT EXISTS keeps this from failing when the table already exists; an upgrade from
            // 2 to 5 creates it, while one from 3 to 5 does not.
            db.execSQL(TABLE_CREATE_EXP);
        }
    }

    /**
     * exp 表的建表语句
     */
    private static final String TABLE_CREATE_EXP =
            "CREATE TABLE IF NOT EXISTS exp (" +
                    "fid TEXT, " +
                    "lid TEXT, " +
                    "vid TEXT, " +
                    "et INTEGER, " +
                    "cfg TEXT, " +
                    "wo INTEGER" +
                    ");";

    public static final class Helper {
        public Helper() {
        }

        public Helper(byte b) {
            this();
        }
    }
}
