package welratec.trakzee.extra

import android.app.Application
import android.content.Context

/**
 * The app's Application: keeps the application context for code that has no other.
 */
class VTSApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        private lateinit var appContext: Context

        fun getAppContext(): Context = appContext
    }
}
