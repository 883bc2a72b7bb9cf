package app.data.room.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import app.analytics.params.keys.StringDecoder;

@Entity(tableName = "roomentity")
public class AccountManager2 {
    @PrimaryKey(autoGenerate = true)
    public long id;
    @ColumnInfo(name = "time")
    public String time;
    @ColumnInfo(name = "record")
    public String record;
    /**
     * id is not a parameter, so a new object keeps id 0 until getAll sets it from the row.
     */
    public AccountManager2(String time, String record) {
        this.time = time;
        this.record = record;
    }

    @Override
    public String toString() {
        // Joins decoded label strings with id, time and record, quoting the two text fields, and
        // closes with a brace.
        return  StringDecoder.decode("") +
                 id +
                 StringDecoder.decode("") + time + '\'' +
                 StringDecoder.decode("") + record + '\'' +
                '}';
    }
}
