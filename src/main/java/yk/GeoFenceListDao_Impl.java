/*
 * Writes and reads geofence rows. insert binds one entity through an EntityInsertionAdapter inside
 * a transaction. getAllGeoFence wraps one prepared query in a LiveData that reruns it, and
 * rebuilds the whole list, each time Room reports a change to the geofence table. Rows go in with
 * INSERT OR REPLACE, so inserting an id already present replaces the name kept for it. That write
 * is also what gives the list's observers a fresh list.
 */
package yk;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over the geofence table: the list is a LiveData that Room's invalidation tracker
 * computes again off the main thread whenever the table changes.
 */
public final class GeoFenceListDao_Impl implements GeoFenceListDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<GeoFenceEntity> insertAdapter;

    public GeoFenceListDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<GeoFenceEntity>(database) {
            @Override
            protected String createQuery() {
                // nullif turns an id of 0 into NULL, so that SQLite gives the new geofence an id.
                return "INSERT OR REPLACE INTO `geofence` (`id`,`name`) VALUES (nullif(?, 0),?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, GeoFenceEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null name is bound as SQL NULL, because bindString does not take null; reading
                // the row back keeps it null.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
            }
        };
    }

    @Override
    public void insert(GeoFenceEntity geofence) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the write back.
            insertAdapter.insert(geofence);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<List<GeoFenceEntity>> getAllGeoFence() {
        // The query takes no arguments, hence the count of 0.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM geofence ORDER BY name ASC", 0);
        // The table array names what the tracker watches, and false means the query does not run
        // inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"geofence"}, false,
                new Callable<List<GeoFenceEntity>>() {
                    @Override
                    public List<GeoFenceEntity> call() {
                        final Cursor cursor = DBUtil.query(database, statement, false, null);
                        try {
                            // Columns are looked up by name on each run, so SELECT * need not
                            // return them in a fixed order; a missing column throws.
                            final int indexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                            final int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                            // The list is sized to the row count; an empty table gives an empty
                            // list, never null.
                            final List<GeoFenceEntity> result = new ArrayList<>(cursor.getCount());
                            while (cursor.moveToNext()) {
                                final String name = cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName);
                                result.add(new GeoFenceEntity(cursor.getInt(indexOfId), name));
                            }
                            return result;
                        } finally {
                            // The cursor is closed even when reading a row throws.
                            cursor.close();
                        }
                    }

                    // The query is kept for every recomputation and given back once the LiveData is gone.
                    @Override
                    protected void finalize() {
                        statement.release();
                    }
                });
    }

    /** No type converters are needed: the columns are an int and text. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
