/*
 * Holds the geofence list in LiveData, so every screen sharing this view model sees the same list.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import welratec.trakzee.models.GeofenceDataBean

/** The geofences that the live map draws: those of the geofence groups ticked (BaseActivity.refreshData). */
class GeofenceViewModel : ViewModel() {
    val geofenceDataBeanList = MutableLiveData<ArrayList<GeofenceDataBean>>()
}
