package app.cache.db;

import java.util.Locale;

public interface SqlQueries {
    /**
     * Table "d" has a BLOB column also named "d"; the drop statements must use these same table
     * names.
     */
    String CREATE_DATA_TABLE = String.format(Locale.US,
            "CREATE TABLE IF NOT EXISTS %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s BLOB, %4$s INTEGER, %5$s INTEGER);",
            "d", "_ID", "d", "t1",
            "t2"
    );
    String CREATE_KEY_TABLE = String.format(Locale.US,
            "CREATE TABLE IF NOT EXISTS %1$s (%2$s INTEGER PRIMARY KEY AUTOINCREMENT, %3$s BLOB, %4$s INTEGER);",
            "a", "_ID", "d", "t1"
    );
    String DROP_DATA_TABLE = String.format(Locale.US, "DROP TABLE IF EXISTS %1$s", "d");
    String DROP_KEY_TABLE = String.format(Locale.US, "DROP TABLE IF EXISTS %1$s", "a");
}
