package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's battery readings for the battery usage chart, with the chart's y-axis label. */
class ChartBatteryUsage(
    @SerializedName("battery_percentage") var batteryPercentage: ArrayList<ChartBatteryValue> = ArrayList(),
    @SerializedName("y_label") val yLabel: String = "",
) : Serializable

/** One battery reading: when, the percentage, and whether it was charging; or a charging-start marker. */
class ChartBatteryValue(
    val isChargingStart: Boolean = false,
    @SerializedName("millis") val millis: Long = 0,
    @SerializedName("battery_percent") val batteryPercent: Int = 0,
    @SerializedName("is_charging") val isCharging: Boolean = false,
) : Serializable
