/*
 * Implements ApiLogDao on Room for the api_log table, whose twelve columns mirror the ApiLog
 * fields. The constructor builds one insertion adapter and one deletion adapter on the shared
 * database, and the DAO methods reuse them. Each method wraps its work in a Callable and hands it
 * to CoroutinesRoom.execute, which runs it for the suspending caller and resumes that caller
 * through the given Continuation. insert and delete run inside a transaction that commits only
 * when the adapter call returns normally. getUnsynced selects up to 500 rows with is_sync 0 and
 * rebuilds ApiLog objects column by column from the cursor.
 */
package app.apilog;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ApiLogDaoImpl implements ApiLogDao {

    /**
     * Shared by both adapters and the read query, so every statement runs on one database and
     * inside the transactions opened below.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ApiLog> __insertAdapterOfApiLog;

    private final EntityDeletionOrUpdateAdapter<ApiLog> __deleteAdapterOfApiLog;

    public ApiLogDaoImpl(RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertAdapterOfApiLog = new EntityInsertionAdapter<ApiLog>(__db) {
            @Override
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR ABORT INTO `api_log` (`id`,`method`,`time`,`time_millis`,`user_id`,`project_id`,`package_name`,`app_version`,`manufacturer`,`model`,`api_level`,`is_sync`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds placeholders by position, so the order here must match the column list in
            // createQuery: 1 id, 2 method, 3 time, 4 time_millis, through 12 is_sync. A column
            // added to one without the other shifts every later value.
            @Override
            public void bind(SupportSQLiteStatement statement, ApiLog entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getMethod() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getMethod());
                }
                if (entity.getTime() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTime());
                }
                statement.bindLong(4, entity.getTimeMillis());
                statement.bindLong(5, entity.getUserId());
                statement.bindLong(6, entity.getProjectId());
                if (entity.getPackageName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPackageName());
                }
                if (entity.getAppVersion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAppVersion());
                }
                if (entity.getManufacturer() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getManufacturer());
                }
                if (entity.getModel() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getModel());
                }
                statement.bindLong(11, entity.getApiLevel());
                // Booleans are stored as 1 or 0; getUnsynced depends on this when it filters on
                // is_sync == 0.
                final int __tmp = entity.isSync() ? 1 : 0;
                statement.bindLong(12, __tmp);
            }
        };
        this.__deleteAdapterOfApiLog = new EntityDeletionOrUpdateAdapter<ApiLog>(__db) {
            @Override
            public String createQuery() {
                // Rows match on id alone. A list entry whose id matches no stored row deletes
                // nothing and adds 0 to the count returned by delete.
                return "DELETE FROM `api_log` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ApiLog entity) {
                statement.bindLong(1, entity.getId());
            }
        };
    }

    /**
     * Returns an empty list because every column is a primitive or a String, so no type converters
     * are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insert(final ApiLog apiLog, Continuation<? super Unit> $completion) {
        // The true argument asks Room to run the callable in a transaction context; the explicit
        // begin and end below mark the transaction's own bounds.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertAdapterOfApiLog.insert(apiLog);
                    // Reached only when insert did not throw. If INSERT OR ABORT fails on a
                    // constraint, this line is skipped and endTransaction in the finally block
                    // rolls the row back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object delete(final List<ApiLog> log, Continuation<? super Integer> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Sums the rows that were actually removed. For example, three logs of which two
                // still exist give 2, and an empty list gives 0.
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total +=__deleteAdapterOfApiLog.handleMultiple(log);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getUnsynced(Continuation<? super List<ApiLog>> $completion) {
        // Without ORDER BY, SQLite decides which rows come back when more than 500 are unsynced.
        // Rows that stay at is_sync 0 can be returned again on the next call.
        final String _sql = "SELECT * FROM api_log WHERE is_sync == 0 LIMIT 500";
        // Acquires the query with no bind arguments; it goes back to Room's pool through release()
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine abort a query that is still running.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: a plain read, so no transaction is opened around the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ApiLog>>() {
            @Override
            public List<ApiLog> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before the loop, so the order
                    // of SELECT * does not matter; a missing column throws before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "time_millis");
                    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "project_id");
                    final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
                    final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "app_version");
                    final int _cursorIndexOfManufacturer = CursorUtil.getColumnIndexOrThrow(_cursor, "manufacturer");
                    final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
                    final int _cursorIndexOfApiLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "api_level");
                    final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sync");
                    // Sized from the row count, which the LIMIT caps at 500.
                    final List<ApiLog> _result = new ArrayList<ApiLog>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ApiLog _item;
                        _item = new ApiLog();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMethod;
                        // Each text column is checked with isNull first, so a SQL NULL is passed
                        // to the setter as a Java null rather than read as a string.
                        if (_cursor.isNull(_cursorIndexOfMethod)) {
                            _tmpMethod = null;
                        } else {
                            _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
                        }
                        _item.setMethod(_tmpMethod);
                        final String _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        final long _tmpTimeMillis;
                        _tmpTimeMillis = _cursor.getLong(_cursorIndexOfTimeMillis);
                        _item.setTimeMillis(_tmpTimeMillis);
                        final int _tmpUserId;
                        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                        _item.setUserId(_tmpUserId);
                        final int _tmpProjectId;
                        _tmpProjectId = _cursor.getInt(_cursorIndexOfProjectId);
                        _item.setProjectId(_tmpProjectId);
                        final String _tmpPackageName;
                        if (_cursor.isNull(_cursorIndexOfPackageName)) {
                            _tmpPackageName = null;
                        } else {
                            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
                        }
                        _item.setPackageName(_tmpPackageName);
                        final String _tmpAppVersion;
                        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
                            _tmpAppVersion = null;
                        } else {
                            _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
                        }
                        _item.setAppVersion(_tmpAppVersion);
                        final String _tmpManufacturer;
                        if (_cursor.isNull(_cursorIndexOfManufacturer)) {
                            _tmpManufacturer = null;
                        } else {
                            _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer);
                        }
                        _item.setManufacturer(_tmpManufacturer);
                        final String _tmpModel;
                        if (_cursor.isNull(_cursorIndexOfModel)) {
                            _tmpModel = null;
                        } else {
                            _tmpModel = _cursor.getString(_cursorIndexOfModel);
                        }
                        _item.setModel(_tmpModel);
                        final int _tmpApiLevel;
                        _tmpApiLevel = _cursor.getInt(_cursorIndexOfApiLevel);
                        _item.setApiLevel(_tmpApiLevel);
                        final boolean _tmpIsSync;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsSync);
                        // Any nonzero stored value counts as synced, not only 1.
                        _tmpIsSync = _tmp != 0;
                        _item.setSync(_tmpIsSync);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
