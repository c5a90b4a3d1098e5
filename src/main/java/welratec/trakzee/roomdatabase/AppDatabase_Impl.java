/*
 * Builds the Room open helper for AppDatabase and hands out its DAOs. createOpenHelper pairs a
 * RoomOpenHelper delegate at schema version 3 with the configured SQLite helper factory. Through
 * it Room creates the five tables in a new file, drops them for a destructive migration, checks
 * every table's columns after a migration, and on open records the file and starts invalidation
 * tracking. The DAO getters build each DAO once per database object, and clearAllTables empties
 * all five tables in one transaction before compacting the file.
 */
package welratec.trakzee.roomdatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.apilog.ApiLogDao;
import app.apilog.ApiLogDaoImpl;
import drateto.HeaderDao;
import drateto.HeaderDao_Impl;
import screenlabel.ScreenLabelDao;
import screenlabel.ScreenLabelDao_Impl;
import yk.GeoFenceListDao;
import yk.GeoFenceListDao_Impl;

/**
 * Room-style implementation of AppDatabase, found by Room's builder under this name. It creates
 * the five tables at version 3 (version 1 lacked geofence, version 2 document) and hands out one DAO of each
 * kind.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * The DAO fields are null until their getter first runs; they are volatile so the unlocked
     * first read in each getter sees a fully built DAO.
     */
    private volatile ApiLogDao _apiLogDao;

    private volatile HeaderDao _headerDao;

    private volatile ScreenLabelDao _screenLabelDao;

    private volatile GeoFenceListDao _geoFenceListDao;

    private volatile DocumentDao _documentDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Room compares the version 3 given here with the file's version. A version 1 or 2 file
        // runs the migrations AppDatabase registers and is then checked by onValidateSchema. The
        // string after the delegate is the schema identity that RoomOpenHelper keeps in the file
        // and checks on later opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Columns and types follow what the DAOs bind and read: text may be NULL, numbers
                // and 1/0 flags may not.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `api_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT, `time` TEXT, `time_millis` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `project_id` INTEGER NOT NULL, `package_name` TEXT, `app_version` TEXT, `manufacturer` TEXT, `model` TEXT, `api_level` INTEGER NOT NULL, `is_sync` INTEGER NOT NULL)");
                // `index` and `order` are SQL keywords, and the backticks are what let them serve
                // as column names here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `report_customization` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `screenId` INTEGER NOT NULL, `align` TEXT, `caption` TEXT, `display` INTEGER NOT NULL, `index` INTEGER NOT NULL, `name` TEXT, `order` INTEGER NOT NULL, `printable` INTEGER NOT NULL, `propertyId` TEXT, `screenPropertyId` INTEGER NOT NULL, `searchable` INTEGER NOT NULL, `showImage` INTEGER NOT NULL, `showable` INTEGER NOT NULL, `sortIndex` INTEGER NOT NULL, `sortWith` TEXT, `sortable` INTEGER NOT NULL, `tooltip` TEXT, `width` INTEGER NOT NULL)");
                // ScreenLabels takes its id from the caller, with no AUTOINCREMENT, so inserting
                // an id that is already present hits the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ScreenLabels` (`id` INTEGER NOT NULL, `labelType` INTEGER NOT NULL, `label` TEXT, PRIMARY KEY(`id`))");
                // These two come from AppDatabase's constants, the same text its migrations run,
                // so a new file and one migrated from version 1 get identical tables.
                _db.execSQL(CREATE_GEOFENCE);
                _db.execSQL(CREATE_DOCUMENT);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // IF EXISTS keeps a drop from failing on a file that never had a table, such as a
                // version 1 file without geofence or document; this list must name every table
                // createAllTables makes.
                _db.execSQL("DROP TABLE IF EXISTS `api_log`");
                _db.execSQL("DROP TABLE IF EXISTS `report_customization`");
                _db.execSQL("DROP TABLE IF EXISTS `ScreenLabels`");
                _db.execSQL("DROP TABLE IF EXISTS `geofence`");
                _db.execSQL("DROP TABLE IF EXISTS `document`");
                // Registered callbacks hear of the destructive step only after all five tables are
                // gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // The builder's callbacks run once a new file's tables exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The file is recorded and the invalidation tracker is set up before the callbacks
                // run, so a callback that queries or writes through Room finds both ready.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes Room's full-text sync triggers before migrations run; none of the five
                // tables here is full-text, so onPostMigrate has nothing to restore.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            /**
             * Compares each table as found in the file with the one createAllTables makes, so a
             * file of another shape is refused instead of read wrongly.
             */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives its name, type, NOT NULL flag, position in the primary key (0
                // for none), default and origin. For example, id is (INTEGER, true, 1), the NOT
                // NULL key column, and method is (TEXT, false, 0), nullable and outside the key,
                // matching the CREATE text. The capacity of 12 is the column count.
                final HashMap<String, TableInfo.Column> _columnsApiLog = new HashMap<String, TableInfo.Column>(12);
                _columnsApiLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("method", new TableInfo.Column("method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("time_millis", new TableInfo.Column("time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("project_id", new TableInfo.Column("project_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("manufacturer", new TableInfo.Column("manufacturer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("api_level", new TableInfo.Column("api_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsApiLog.put("is_sync", new TableInfo.Column("is_sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The first table that differs ends the check, so the message names only that
                // table.
                final RoomOpenHelper.ValidationResult _resultApiLog = validate(_db, "api_log", _columnsApiLog);
                if (!_resultApiLog.isValid) {
                    return _resultApiLog;
                }
                // These are the nineteen columns of report_customization as it is created; the
                // map's order does not matter, only the column under each name.
                final HashMap<String, TableInfo.Column> _columnsHeader = new HashMap<String, TableInfo.Column>(19);
                _columnsHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("screenId", new TableInfo.Column("screenId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("align", new TableInfo.Column("align", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("caption", new TableInfo.Column("caption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("display", new TableInfo.Column("display", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("printable", new TableInfo.Column("printable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("propertyId", new TableInfo.Column("propertyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("screenPropertyId", new TableInfo.Column("screenPropertyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("searchable", new TableInfo.Column("searchable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("showImage", new TableInfo.Column("showImage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("showable", new TableInfo.Column("showable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("sortIndex", new TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("sortWith", new TableInfo.Column("sortWith", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("sortable", new TableInfo.Column("sortable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("tooltip", new TableInfo.Column("tooltip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHeader.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _resultHeader = validate(_db, "report_customization", _columnsHeader);
                if (!_resultHeader.isValid) {
                    return _resultHeader;
                }
                final HashMap<String, TableInfo.Column> _columnsScreenLabel = new HashMap<String, TableInfo.Column>(3);
                _columnsScreenLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScreenLabel.put("labelType", new TableInfo.Column("labelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScreenLabel.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _resultScreenLabel = validate(_db, "ScreenLabels", _columnsScreenLabel);
                if (!_resultScreenLabel.isValid) {
                    return _resultScreenLabel;
                }
                final HashMap<String, TableInfo.Column> _columnsGeoFence = new HashMap<String, TableInfo.Column>(2);
                // This is the geofence table as CREATE_GEOFENCE makes it, so a file migrated from
                // version 1 passes here.
                _columnsGeoFence.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGeoFence.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final RoomOpenHelper.ValidationResult _resultGeoFence = validate(_db, "geofence", _columnsGeoFence);
                if (!_resultGeoFence.isValid) {
                    return _resultGeoFence;
                }
                final HashMap<String, TableInfo.Column> _columnsDocument = new HashMap<String, TableInfo.Column>(6);
                _columnsDocument.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("vehicle_id", new TableInfo.Column("vehicle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("document_type", new TableInfo.Column("document_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("document_number", new TableInfo.Column("document_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("is_synced", new TableInfo.Column("is_synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDocument.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The last table's result is returned whether valid or not, since nothing follows
                // it.
                return validate(_db, "document", _columnsDocument);
            }
        }, "0d5c7bb1e3f4a9a6c2b8e41f7a93d260");
        // The file name is the one the Room builder was given, fleet.db in AppDatabase, and the
        // callback above decides create, upgrade and open.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    /**
     * A table with no foreign keys and no indices is valid when the file holds exactly these
     * columns.
     */
    private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase _db, String table, Map<String, TableInfo.Column> columns) {
        // Expected and found tables are compared by name, columns, foreign keys and indices, so an
        // index or an unlisted column in the file makes the table invalid. The Expected and Found
        // text goes into the error Room raises when validation fails.
        final TableInfo _info = new TableInfo(table, columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(_db, table);
        if (!_info.equals(_existing)) {
            return new RoomOpenHelper.ValidationResult(false, table + "\n Expected:\n" + _info + "\n Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, and the tracker watches exactly the five
        // tables, so a write to any of them notifies that table's observers.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "api_log", "report_customization", "ScreenLabels", "geofence", "document");
    }

    @Override
    public void clearAllTables() {
        // Room's check throws on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All five deletes share one transaction. If one throws, endTransaction in the finally
            // block rolls them all back, because setTransactionSuccessful was never reached.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `api_log`");
            _db.execSQL("DELETE FROM `report_customization`");
            _db.execSQL("DELETE FROM `ScreenLabels`");
            _db.execSQL("DELETE FROM `geofence`");
            _db.execSQL("DELETE FROM `document`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run even after a failed delete. wal_checkpoint(FULL) first
            // copies the write-ahead log into the main file. VACUUM is skipped while an outer
            // transaction is still open, since SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * No DAO needs a type converter.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Room makes sure each converter listed here, under its DAO interface, was handed to its
        // builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ApiLogDao.class, ApiLogDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(HeaderDao.class, HeaderDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(ScreenLabelDao.class, ScreenLabelDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(GeoFenceListDao.class, GeoFenceListDao_Impl.getRequiredConverters());
        _typeConvertersMap.put(DocumentDao.class, DocumentDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public ApiLogDao apiLogDao() {
        // The volatile read skips the lock once the DAO exists, and the second check under the
        // lock makes two first callers share one ApiLogDaoImpl instead of each making its own.
        if (_apiLogDao != null) {
            return _apiLogDao;
        }
        synchronized (this) {
            if (_apiLogDao == null) {
                _apiLogDao = new ApiLogDaoImpl(this);
            }
            return _apiLogDao;
        }
    }

    @Override
    public HeaderDao headerDao() {
        // Works the same as apiLogDao: one HeaderDao_Impl per database object, built on the first
        // call.
        if (_headerDao != null) {
            return _headerDao;
        }
        synchronized (this) {
            if (_headerDao == null) {
                _headerDao = new HeaderDao_Impl(this);
            }
            return _headerDao;
        }
    }

    @Override
    public ScreenLabelDao screenLabelDao() {
        // Works the same as apiLogDao: one ScreenLabelDao_Impl per database object, built on the
        // first call.
        if (_screenLabelDao != null) {
            return _screenLabelDao;
        }
        synchronized (this) {
            if (_screenLabelDao == null) {
                _screenLabelDao = new ScreenLabelDao_Impl(this);
            }
            return _screenLabelDao;
        }
    }

    @Override
    public GeoFenceListDao geoFenceListDao() {
        // Works the same as apiLogDao: one GeoFenceListDao_Impl per database object, built on the
        // first call.
        if (_geoFenceListDao != null) {
            return _geoFenceListDao;
        }
        synchronized (this) {
            if (_geoFenceListDao == null) {
                _geoFenceListDao = new GeoFenceListDao_Impl(this);
            }
            return _geoFenceListDao;
        }
    }

    @Override
    public DocumentDao documentDao() {
        // Works the same as apiLogDao: one DocumentDao_Impl per database object, built on the
        // first call.
        if (_documentDao != null) {
            return _documentDao;
        }
        synchronized (this) {
            if (_documentDao == null) {
                _documentDao = new DocumentDao_Impl(this);
            }
            return _documentDao;
        }
    }
}
