package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One vehicle of the engine temperature summary, as its detail reads it: the vehicle, its number and the screen its detail asks for. */
class EngineTempretureSummaryModel(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("object_number") val objectNumber: String = "",
    @SerializedName("redirect_screen_id") val redirectScreenId: String = ""
) : Serializable
