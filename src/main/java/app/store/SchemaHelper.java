package app.store;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

import app.common.net.AppInfo;

/**
 * Opens the cloud store's database ("cdb") with its tables' migrations: each CREATE statement runs on every open
 * (they are all IF NOT EXISTS), each upgrade step on a version change.
 */
public final class SchemaHelper extends SQLiteOpenHelper {
    static final int VERSION = 3;
    private final List<SchemaMigration> migrations;

    public SchemaHelper(List<SchemaMigration> migrations, String name) {
        super(AppInfo.getContext(), name, null, VERSION);
        this.migrations = migrations;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        onOpen(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        for (SchemaMigration migration : migrations) {
            db.execSQL(migration.getTableName());
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (SchemaMigration migration : migrations) {
            migration.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /** Null when the database can't be opened. */
    public SQLiteDatabase openWritable() {
        try {
            return getWritableDatabase();
        } catch (Exception e) {
            return null;
        }
    }

    public SQLiteDatabase openReadable() {
        try {
            return getReadableDatabase();
        } catch (Exception e) {
            return null;
        }
    }
}
