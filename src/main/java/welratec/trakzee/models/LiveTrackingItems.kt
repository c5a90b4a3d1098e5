package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The live tracking answer: the user's vehicles with their places and statuses. */
class LiveTrackingItems(
    @SerializedName("vehicle_list") val vehicleList: ArrayList<LiveTrackingModel> = ArrayList(),
) {
    /** How many vehicles have this status; "ALL" counts every vehicle. */
    fun getVehicleCountByStatus(status: String): Int =
        if (status.equals("ALL", true)) vehicleList.size else vehicleList.count { it.vehicleStatus == status }
}
