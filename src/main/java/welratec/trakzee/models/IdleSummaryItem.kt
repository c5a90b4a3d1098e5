package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One vehicle of the idle summary, as its detail reads it: the vehicle's id and number. */
class IdleSummaryItem(
    @SerializedName("vehicle_id") val vehicleID: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = ""
) : Serializable
