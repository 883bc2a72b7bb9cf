/*
 * Room DAO for roomentity: insert stores any number of entities, getAll returns every row.
 */
package app.data.room.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface RoomEntityDao {
    @Insert
    void insert(AccountManager2... controlData);

    @Query("SELECT * FROM roomentity")
    List<AccountManager2> getAll();
}
