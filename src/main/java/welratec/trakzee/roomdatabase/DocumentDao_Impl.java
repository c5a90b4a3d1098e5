/*
 * Writes document rows through Room's insertion adapter. The constructor builds an adapter whose
 * query and bind steps turn each DocumentEntity into one row, and insert runs that adapter over
 * the whole list inside a single transaction. Because the query uses INSERT OR ABORT, a row that
 * clashes with an id already kept makes the adapter throw. setTransactionSuccessful is then
 * skipped, and endTransaction rolls back every row of that call. For example, if the second of
 * three documents has an id already stored, none of the three is kept.
 */
package welratec.trakzee.roomdatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/** Room-style DAO over the document table: all the documents given go in in one transaction. */
public final class DocumentDao_Impl implements DocumentDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<DocumentEntity> insertAdapter;

    public DocumentDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<DocumentEntity>(database) {
            @Override
            public String createQuery() {
                // an id of 0 is stored as NULL so that SQLite assigns a new row id
                return "INSERT OR ABORT INTO `document` (`id`,`vehicle_id`,`document_type`,`document_number`,`is_synced`,`is_deleted`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DocumentEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getVehicleId());
                bindText(statement, 3, entity.getDocumentType());
                bindText(statement, 4, entity.getDocumentNumber());
                // The flags are stored as 1 or 0, so a document with isSynced true reads back from
                // its column as 1.
                statement.bindLong(5, entity.isSynced() ? 1 : 0);
                statement.bindLong(6, entity.isDeleted() ? 1 : 0);
            }
        };
    }

    private static void bindText(SupportSQLiteStatement statement, int index, String text) {
        // A null type or number is bound as SQL NULL, since bindString does not take null.
        if (text == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, text);
        }
    }

    @Override
    public void insert(List<DocumentEntity> documents) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(documents);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** No type converters are needed: the columns are numbers, text and 1/0 flags. */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
