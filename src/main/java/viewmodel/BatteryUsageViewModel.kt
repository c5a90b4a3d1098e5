/*
 * Each fetchBatteryUsage call starts its own coroutine and sets batteryUsageData to the converted
 * reply or to Resource.Error. viewModelScope runs on the main thread, so value is set directly.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.models.ChartBatteryUsage

/** Loads a vehicle's battery readings for the battery usage chart. */
class BatteryUsageViewModel : BaseViewModel() {

    val batteryUsageData = MutableLiveData<Resource<ChartBatteryUsage>>()

    fun fetchBatteryUsage(vehicleId: Int) {
        viewModelScope.launch {
            try {
                batteryUsageData.value = api.getBatteryUsage(apiRequest(Pair("vehicle_id", vehicleId))).toResource()
            } catch (e: Exception) {
                e.printStackTrace()
                batteryUsageData.value = Resource.Error(e)
            }
        }
    }
}
