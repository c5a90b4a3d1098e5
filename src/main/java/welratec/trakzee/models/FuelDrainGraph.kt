package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle's fuel readings in a range, per fuel port, with the units and top speed to plot them. */
class FuelDrainGraph(
    @SerializedName("fuel_unit") val fuelUnit: String = "",
    @SerializedName("speed_unit") val speedUnit: String = "",
    @SerializedName("max_speed") val maxspeed: Double = 0.0,
    @SerializedName("fuel_info") val fuelInfo: ArrayList<FuelInfo> = ArrayList()
)

/** One fuel port and its readings. */
class FuelInfo(
    @SerializedName("port_id") val portId: Int = 0,
    @SerializedName("port_name") val portName: String = "",
    @SerializedName("fuel_data") val fuelData: ArrayList<FuelData> = ArrayList()
)

/** One reading: the fuel level (by the algorithm and raw), speed, inputs and a fill or drain event at it. */
class FuelData(
    @SerializedName("militime") val militime: Long = 0,
    @SerializedName("algorithm") val algorithm: Double = 0.0,
    @SerializedName("rawdata") val rawdata: Double = 0.0,
    @SerializedName("speed") val speed: Double = 0.0,
    @SerializedName("unit") val unit: String = "",
    @SerializedName("ignition") val ignition: String = "",
    @SerializedName("pwr") val pwr: String = "",
    @SerializedName("object_battery") val objectBattery: String = "",
    @SerializedName("device_battery") val deviceBattery: String = "",
    @SerializedName("voltage") val voltage: String = "",
    @SerializedName("ambient_temperature") val ambientTemperature: String = "",
    @SerializedName("fuel_impurity") val fuelImpurity: String = "",
    @SerializedName("angle") val angle: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("event") val event: String? = null,
    @SerializedName("event_value") val eventValue: String? = null,
    @SerializedName("is_history_data") val isHistoryData: Boolean = false
)
