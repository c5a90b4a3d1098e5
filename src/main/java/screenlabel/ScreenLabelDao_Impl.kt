/*
 * Room data access for the ScreenLabels table. One read returns a type's labels ordered by id, and
 * the writes replace rows, delete them all, or do both together. Every suspend method passes a
 * Callable to CoroutinesRoom.execute, which runs it on Room's executors. The write paths ask for
 * the transaction executor and also open their own transaction. The insert adapter and delete
 * statement are built once per DAO and reused by every call.
 */
package screenlabel

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.withTransaction
import androidx.sqlite.db.SupportSQLiteStatement
import java.util.concurrent.Callable

/**
 * Room-style DAO over the ScreenLabels table. Writes run inside a transaction, and reads map
 * columns to ScreenLabel by name.
 */
@Suppress("DEPRECATION")
class ScreenLabelDao_Impl(private val __db: RoomDatabase) : ScreenLabelDao {

    /**
     * INSERT OR REPLACE lets a label whose id is already stored overwrite that row instead of
     * failing. Inserting id 7 twice leaves one row holding the later values.
     */
    private val __insertionAdapterOfScreenLabel = object : EntityInsertionAdapter<ScreenLabel>(__db) {
        public override fun createQuery(): String =
            "INSERT OR REPLACE INTO `ScreenLabels` (`id`,`labelType`,`label`) VALUES (?,?,?)"

        // Parameters are 1-based and follow the column order in createQuery. The label is the only
        // nullable column, so a null label is bound as SQL NULL.
        public override fun bind(statement: SupportSQLiteStatement, entity: ScreenLabel) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.labelType.toLong())
            if (entity.label == null) {
                statement.bindNull(3)
            } else {
                statement.bindString(3, entity.label)
            }
        }
    }

    /**
     * A shared statement. Each acquire hands out the compiled statement for reuse and must be
     * matched by a release.
     */
    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        public override fun createQuery(): String = "DELETE FROM ScreenLabels"
    }

    override suspend fun getLabelsByType(type: Int): List<ScreenLabel> {
        // The 1 is the number of bind arguments. The query comes from Room's pool and goes back in
        // the finally below, so it must not be used after this call.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ScreenLabels WHERE labelType = ? ORDER BY id ASC", 1)
        _statement.bindLong(1, type.toLong())
        // Null only below API 16; CoroutinesRoom.execute in Room 2.4 takes a non-null signal.
        val _cancellationSignal = DBUtil.createCancellationSignal()!!
        // false marks a read, so no transaction executor is used. The signal lets a cancelled
        // coroutine abort the query.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
            val _cursor = DBUtil.query(__db, _statement, false, null)
            try {
                // Columns are found by name rather than by position, so SELECT * still maps
                // correctly if the column order changes. A missing column throws.
                val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
                val _cursorIndexOfLabelType = CursorUtil.getColumnIndexOrThrow(_cursor, "labelType")
                val _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label")
                // The list is sized to the row count. A type with no rows yields an empty list,
                // never null.
                val _result = ArrayList<ScreenLabel>(_cursor.count)
                while (_cursor.moveToNext()) {
                    // isNull is checked first, so a stored NULL label stays null instead of being
                    // read as text.
                    val _tmpLabel = if (_cursor.isNull(_cursorIndexOfLabel)) null else _cursor.getString(_cursorIndexOfLabel)
                    _result.add(ScreenLabel(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfLabelType), _tmpLabel))
                }
                _result
            } finally {
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the number of rows deleted, for example 0 on an empty table.
     */
    override suspend fun deleteAll(): Int {
        return CoroutinesRoom.execute(__db, true, Callable {
            val _stmt = __preparedStmtOfDeleteAll.acquire()
            // The statement is released only after the transaction has ended, in the finally, even
            // if the delete throws.
            __db.beginTransaction()
            try {
                val _result = _stmt.executeUpdateDelete()
                // The transaction is marked successful only after the delete returns. If the
                // delete throws, endTransaction rolls it back.
                __db.setTransactionSuccessful()
                _result
            } finally {
                __db.endTransaction()
                __preparedStmtOfDeleteAll.release(_stmt)
            }
        })
    }

    /**
     * All rows are written in one transaction, so a failure on any row leaves the table unchanged.
     * An empty list writes nothing.
     */
    override suspend fun insertAll(category: ArrayList<ScreenLabel>) {
        CoroutinesRoom.execute(__db, true, Callable {
            __db.beginTransaction()
            try {
                __insertionAdapterOfScreenLabel.insert(category)
                __db.setTransactionSuccessful()
            } finally {
                __db.endTransaction()
            }
        })
    }

    // The interface's own body runs inside one transaction, so the delete and the insert land
    // together or not at all.
    override suspend fun deleteInsertTransaction(category: ArrayList<ScreenLabel>) {
        __db.withTransaction {
            super.deleteInsertTransaction(category)
        }
    }

    companion object {
        /**
         * No type converters are needed: every column is an int or text.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
