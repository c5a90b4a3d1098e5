package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One vehicle of the battery temperature summary, as its detail reads it: the vehicle and its number. */
class BatteryTemperatureSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle") val vehicle: String = ""
) : Serializable
