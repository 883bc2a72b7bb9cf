package app.store;

import android.database.sqlite.SQLiteDatabase;

/** The "aa" table of the cloud store: the promoted apps (store.AppHost, store.ApiTask). */
public final class SchemaProvider implements SchemaMigration {
    @Override
    public String getTableName() {
        return "CREATE TABLE IF NOT EXISTS aa (_id INTEGER PRIMARY KEY,p TEXT,vn TEXT,vc INTEGER,d_u TEXT,d_m TEXT,"
                + "d_s INTEGER,m_d TEXT,t1 TEXT,t2 TEXT,i_u TEXT,b TEXT,a TEXT,f INTEGER,ts INTEGER,n_i_u TEXT,"
                + "n_t1 TEXT,n_t2 TEXT,a_l TEXT,a_i TEXT,s TEXT);";
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
