package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A vehicle's tyre pressure: its wheel axles, each with its wheels. */
data class TPMSItem(
    @SerializedName("vehicle_id") val vid: Int = 0,
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("wheels") val tpmsWheels: ArrayList<TPMSWheel> = arrayListOf()
) : Serializable {

    /** An axle (or the spare wheels): its name and its wheels. */
    data class TPMSWheel(
        @SerializedName("name") val name: String = "",
        @SerializedName("is_spare") val isSpareWheel: Boolean = false,
        @SerializedName("wheels") val wheels: ArrayList<Wheels> = arrayListOf()
    ) : Serializable

    /** One wheel: where it sits, its tyre and its pressure; the vehicle is set by the screen. */
    data class Wheels(
        @SerializedName("position_name") val wheelPositionName: String = "",
        @SerializedName("tire_id") val wheelTireId: String = "",
        @SerializedName("pressure") val pressure: String = "",
        var vehicleid: Int = 0,
        var objectNo: String = "",
        @SerializedName("graph_data") val graphData: TireGraphModel? = null
    ) : Serializable
}
