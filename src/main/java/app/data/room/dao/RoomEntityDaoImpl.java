/*
 * Implements RoomEntityDao on Room's runtime classes. The constructor builds an insertion adapter
 * that binds id, time and record to statement parameters 1 to 3. insert runs that adapter inside a
 * transaction, and getAll runs a query and maps each cursor row back to an AccountManager2. Both
 * operations use the RoomDatabase passed in, and each first asserts that no suspending transaction
 * is active. The SQL text and column names all come from StringDecoder.decode.
 */
package app.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.analytics.params.keys.StringDecoder;

public final class RoomEntityDaoImpl implements RoomEntityDao {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<AccountManager2> __insertionAdapterOfAccountManager;

    public RoomEntityDaoImpl(final RoomDatabase database) {
        this.db = database;
        this.__insertionAdapterOfAccountManager = new EntityInsertionAdapter<AccountManager2>(database) {
            @Override
            public String createQuery() {
                return  StringDecoder.decode("") ;
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final AccountManager2 entity) {
                // Parameter positions must match the column order in the decoded insert SQL, or
                // values land in the wrong columns.
                statement.bindLong(1, entity.id);
                // Null fields are bound as SQL NULL because bindString cannot take null.
                if (entity.time == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.time);
                }
                if (entity.record == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.record);
                }
            }
        };
    }

    @Override
    public void insert(final AccountManager2... controlData) {
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole varargs array, so either every entity is stored or none
        // is.
        db.beginTransaction();
        try {
            __insertionAdapterOfAccountManager.insert(controlData);
            // If the adapter throws, this is skipped and endTransaction rolls back the rows
            // already inserted.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<AccountManager2> getAll() {
        final String _sql =  StringDecoder.decode("") ;
        // Zero bind arguments, since the query takes no parameters.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indexes are resolved once before the loop; a missing column throws here rather than
            // per row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,  StringDecoder.decode("") );
            final int _cursorIndexOfTime =  CursorUtil.getColumnIndexOrThrow(_cursor,  StringDecoder.decode("") );
            final int _cursorIndexOfOperateType = CursorUtil.getColumnIndexOrThrow(_cursor,  StringDecoder.decode("") );
            // getCount presizes the list, e.g. 5 rows gives capacity 5.
            final List<AccountManager2> _result = new ArrayList<AccountManager2>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final AccountManager2 _item;
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                final String _tmpRecord;
                if (_cursor.isNull(_cursorIndexOfOperateType)) {
                    _tmpRecord = null;
                } else {
                    _tmpRecord = _cursor.getString(_cursorIndexOfOperateType);
                }
                _item = new AccountManager2(_tmpTime, _tmpRecord);
                // id is assigned after construction because the constructor only takes time and
                // record.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on both return and exception, so the cursor is closed and the query object goes
            // back to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the entity only has long and String columns, which need no
     * type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
