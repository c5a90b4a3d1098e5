/*
 * Holds the geofence being entered and writes it as a GeoFenceEntity through the geofence list
 * DAO.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import welratec.trakzee.roomdatabase.AppDatabase
import yk.GeoFenceEntity

/** The geofence being entered: its id (0 for a new one) and name, which save keeps on the device. */
class AddGeofenceViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Stays 0 unless an existing geofence is being edited, and goes into the entity unchanged.
     */
    var geofenceId = 0
    var name = ""

    /** Writes the geofence to the device's geofence table; run it off the main thread. */
    fun save() {
        AppDatabase.getInstance(getApplication()).geoFenceListDao().insert(GeoFenceEntity(geofenceId, name))
    }
}
