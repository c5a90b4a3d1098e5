package welratec.trakzee.roomdatabase

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.apilog.ApiLogDao
import drateto.HeaderDao
import screenlabel.ScreenLabelDao

/**
 * The app's local database: the API call log, the report column headers per screen and the
 * screen labels. AppDatabase_Impl beside it is what Room's builder instantiates.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun apiLogDao(): ApiLogDao

    abstract fun headerDao(): HeaderDao

    abstract fun screenLabelDao(): ScreenLabelDao

    companion object {
        @Volatile
        private var instance: AppDatabase? = null

        /**
         * The one database of the process, opened on first use with the application context so
         * that no activity is kept alive by it.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, "fleet.db")
                    .build()
                    .also { instance = it }
            }
    }
}
