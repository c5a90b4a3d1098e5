/*
 * Declares the Room database with its five DAOs and two migrations, and opens it once per process.
 * getInstance builds the file fleet.db with migrations 1 to 2 and 2 to 3, so an old file steps up
 * to version 3 one migration at a time.
 */
package welratec.trakzee.roomdatabase

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.apilog.ApiLogDao
import drateto.HeaderDao
import screenlabel.ScreenLabelDao
import yk.GeoFenceListDao

/**
 * The app's local database: the API call log, the report column headers per screen, the screen
 * labels, the geofences and the objects' documents. AppDatabase_Impl beside it is what Room's builder instantiates.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each DAO getter is implemented in AppDatabase_Impl, which builds one DAO per database object
     * on its first call.
     */
    abstract fun apiLogDao(): ApiLogDao

    abstract fun headerDao(): HeaderDao

    abstract fun screenLabelDao(): ScreenLabelDao

    abstract fun geoFenceListDao(): GeoFenceListDao

    abstract fun documentDao(): DocumentDao

    companion object {
        /** The geofence table, as version 2 made it; a new database and the migration both create it so. */
        const val CREATE_GEOFENCE = "CREATE TABLE IF NOT EXISTS `geofence` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`))"

        /** Version 2 added the geofence table; the other tables are kept as they are. */
        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step pass on a file that already has the table. Because
                // createAllTables runs the same text, fresh and migrated files stay equal for
                // schema validation.
                database.execSQL(CREATE_GEOFENCE)
            }
        }

        /** The objects' document table, as version 3 made it; a new database and the migration both create it so. */
        const val CREATE_DOCUMENT = "CREATE TABLE IF NOT EXISTS `document` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `vehicle_id` INTEGER NOT NULL, `document_type` TEXT, `document_number` TEXT, `is_synced` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL)"

        /** Version 3 added the document table; the other tables are kept as they are. */
        @JvmField
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(CREATE_DOCUMENT)
            }
        }

        /**
         * This field is volatile so that a thread reading it outside the lock sees a fully built
         * database.
         */
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The one database of the process, opened on first use with the application context so
         * that no activity is kept alive by it.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                // The second check inside the lock stops two threads that both found null from
                // opening two databases; the later thread finds the first one's instance.
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "fleet.db")
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .build()
                    .also { instance = it }
            }
    }
}
