/*
 * Fetches a vehicle's tyre pressure data in viewModelScope and posts the outcome to tpmsLiveData.
 * The outcome is the call's toResource result or, when the request throws, a Resource.Error
 * holding that exception.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.TPMSItem

/** Asks the server for a vehicle's tyre pressure wheels. */
class TPMSViewModel : BaseViewModel() {

    val tpmsLiveData = MutableLiveData<Resource<TPMSItem>>()

    fun getTpms(vehicleId: Int) {
        viewModelScope.launch {
            try {
                // viewModelScope runs this coroutine on the main thread, so value is set directly
                // rather than posted.
                tpmsLiveData.value = api.getTpms(apiRequest(Pair("vehicle_id", vehicleId))).toResource()
            } catch (e: Exception) {
                e.printStackTrace()
                tpmsLiveData.value = Resource.Error(e)
            }
        }
    }
}
