/*
 * Holds the fill/drain graph's LiveData and the screen's choices in plain fields that live as long
 * as the view model. fetchFuelDrainGraph turns the Calendar range into server date strings and
 * requests the graph in a viewModelScope coroutine. It then sets the LiveData to the converted
 * reply or to Resource.Error. The getters and setters only read and write the choice fields and
 * trigger nothing.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.Resource
import data.toResource
import kotlinx.coroutines.launch
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.FuelDrainGraph
import java.util.Calendar

/**
 * Loads a vehicle's fuel readings for the fill/drain graph and keeps the graph's choices: the port
 * shown and which series show (the algorithm's fuel level alone at first).
 */
class FuelDrainGraphViewModel : BaseViewModel() {
    /**
     * Exposed read-only through getFuelDrainGraphData, so only this class sets it.
     */
    private val fuelDrainGraphData = MutableLiveData<Resource<FuelDrainGraph>>()
    private var vehicleId = 0
    private var selectedPortId = 0
    private var maxSpeed = 0
    private var fuelUnit = ""
    private var fuelAlgorithmEnabled = true
    private var rawDataEnabled = false
    private var ignitionEnabled = false
    private var speedEnabled = false
    private var pwrEnabled = false

    fun getFuelDrainGraphData(): LiveData<Resource<FuelDrainGraph>> = fuelDrainGraphData

    fun fetchFuelDrainGraph(vehicleId: Int, from: Calendar, to: Calendar) {
        // Seconds are included: a Calendar at half past nine is sent as that day's date followed
        // by 09:30:00.
        val format = "yyyy-MM-dd HH:mm:ss"
        viewModelScope.launch {
            try {
                fuelDrainGraphData.value = api.getFuelDrainGraph(apiRequest(Pair("vehicle_id", vehicleId),
                    Pair("from", DateFormatter.formatDate(format, from.timeInMillis)),
                    Pair("to", DateFormatter.formatDate(format, to.timeInMillis)))).toResource()
            } catch (e: Exception) {
                // The failure is printed and still reaches observers as an error, so every call
                // ends with an outcome.
                e.printStackTrace()
                fuelDrainGraphData.value = Resource.Error(e)
            }
        }
    }

    fun setVehicleId(vehicleId: Int) { this.vehicleId = vehicleId }
    fun getSelectedPortId() = selectedPortId
    fun setSelectedPortId(portId: Int) { selectedPortId = portId }
    fun getMaxSpeed() = maxSpeed
    fun setMaxSpeed(speed: Int) { maxSpeed = speed }
    fun getFuelUnit() = fuelUnit
    fun setFuelUnit(unit: String) { fuelUnit = unit }
    fun isFuelAlgorithmEnabled() = fuelAlgorithmEnabled
    fun setFuelAlgorithmEnabled(enabled: Boolean) { fuelAlgorithmEnabled = enabled }
    fun isRawDataEnabled() = rawDataEnabled
    fun setRawDataEnabled(enabled: Boolean) { rawDataEnabled = enabled }
    fun isIgnitionEnabled() = ignitionEnabled
    fun setIgnitionEnabled(enabled: Boolean) { ignitionEnabled = enabled }
    fun isSpeedEnabled() = speedEnabled
    fun setSpeedEnabled(enabled: Boolean) { speedEnabled = enabled }
    fun isPwrEnabled() = pwrEnabled
    fun setPwrEnabled(enabled: Boolean) { pwrEnabled = enabled }
}
