package com.weldeza.stepcount.mine.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.room.dao.AccountManager2;
import app.data.room.dao.RoomEntityDao;

/** The recognition history database: each recognised name with the date it was stored (Room generates the implementation). */
@Database(entities = {AccountManager2.class}, version = 1, exportSchema = false)
public abstract class MyRoomDataBase extends RoomDatabase {
    private static volatile MyRoomDataBase instance;

    public abstract RoomEntityDao attrDao();

    public static MyRoomDataBase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyRoomDataBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyRoomDataBase.class, "mine_record.db").build();
                }
            }
        }
        return instance;
    }
}
