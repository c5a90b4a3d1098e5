package welratec.trakzee.extra

import android.app.Application
import android.content.Context
import welratec.trakzee.models.FilterItems

/**
 * The app's Application: keeps the application context for code that has no other, and the
 * user's filter lists that the filters read: the companies with their vehicles, and the master
 * lists by kind (kind 2: the branches, as app.model.FilterOption rows).
 */
class VTSApplication : Application() {

    var filterData: ArrayList<FilterItems> = ArrayList()

    /** The user's objects, which the reminder editor is handed. */
    val objectList: ArrayList<welratec.trakzee.models.VehicleData> = ArrayList()

    val masterData: HashMap<Int, ArrayList<*>> = HashMap()

    /** The OSM map's traffic layer while a live map shows the OSM map, else null. */
    var osmOverlay: uf.OsmTrafficOverlay? = null

    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
        instance = this
    }

    companion object {
        private lateinit var appContext: Context

        lateinit var instance: VTSApplication
            private set

        fun getAppContext(): Context = appContext

        /** The in-memory project cache (ProjectDefaults'), which a logout clears. */
        val cache: HashMap<String, Any>
            get() = ProjectDefaults.cache()
    }
}
