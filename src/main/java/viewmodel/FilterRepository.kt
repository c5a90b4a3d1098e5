/*
 * The groups field is the only cache: the first successful request fills it, and every later call
 * reads and ticks those same objects in place. Each change is posted with postValue, so it may
 * come from any thread.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import app.api.MobileServiceApi
import welratec.trakzee.models.GeofenceGroup

/**
 * The user's geofence groups and which are ticked, for the live map's group filter. The groups are
 * asked of the server on first use; the calls that read or tick them block, so they run off the
 * main thread, and filtersLiveData gets the groups again after each change.
 */
class FilterRepository(private val api: MobileServiceApi, private val userId: Int) {

    /** Every group, with its tick. */
    val filtersLiveData = MutableLiveData<List<GeofenceGroup>>()

    /**
     * Null until a request returns. An exception leaves it null, so the next call asks the server
     * again. A reply without data caches an empty list.
     */
    private var groups: List<GeofenceGroup>? = null

    /** The groups, asked of the server the first time; none while the server cannot be reached. */
    private fun groups(): List<GeofenceGroup> =
        groups ?: try {
            (api.getGeofenceGroups(userId).blockingGet().data ?: ArrayList()).also {
                groups = it
                filtersLiveData.postValue(it)
            }
        } catch (e: RuntimeException) {
            // blockingGet rethrows the request's failure as a RuntimeException, which yields an
            // empty list for this call only.
            ArrayList()
        }

    /** The groups ticked. */
    fun getFilters(): List<GeofenceGroup> = groups().filter { it.isChecked }

    /** Ticks every group, or none. */
    fun setFilterAll(checked: Boolean) {
        groups().forEach { it.isChecked = checked }
        filtersLiveData.postValue(groups())
    }

    /** Ticks (or unticks) the groups of these ids. */
    fun setFilterIds(checked: Boolean, ids: List<String>) {
        groups().filter { ids.contains(it.id.toString()) }.forEach { it.isChecked = checked }
        filtersLiveData.postValue(groups())
    }
}
