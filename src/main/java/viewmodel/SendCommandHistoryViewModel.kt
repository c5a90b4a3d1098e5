/*
 * Exposes the command history as read-only LiveData, backed by a private MutableLiveData that only
 * loadCommandHistory writes.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.CommandHistory

/** The commands sent to one vehicle in a range, from the fleet server. */
class SendCommandHistoryViewModel : BaseViewModel() {

    private val history = MutableLiveData<Resource<ArrayList<CommandHistory>>>()

    val commandHistory: LiveData<Resource<ArrayList<CommandHistory>>>
        get() = history

    /** The range's ends are server dates ("yyyy-MM-dd HH:mm:ss"). */
    fun loadCommandHistory(vehicleId: String, from: String, to: String) {
        // Set before the coroutine starts, so observers see Loading at once. The reply or
        // Resource.Error then replaces it. Each call starts its own request, and the last one to
        // finish sets the final value.
        history.value = Resource.Loading()
        viewModelScope.launch {
            history.value = try {
                api.getCommandHistory(settings.userId, vehicleId, from, to).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
        }
    }
}
