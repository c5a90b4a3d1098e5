/*
 * Holds one vehicle of the live map as Gson parses it, plus flags filled in afterwards, and gives
 * its place as a LatLng for the map.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A vehicle on the live map, as the server gives it: its id, number, status (RUNNING, IDLE, STOP or
 * INACTIVE), place and heading. Whether it is expired or suspended is set from the user's vehicle
 * rights, not from the server's row.
 */
class LiveTrackingModel(
    @SerializedName("vehicle_id") val vehicleId: Int = 0,
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("vehicle_status") val vehicleStatus: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0,
    @SerializedName("angle") var angle: Int = 0,
    @SerializedName("location") val location: String = "",
) : Serializable {
    var isExpire: Boolean = false
    var isVehicleSuspend: Boolean = false
    var expireDate: String = ""

    /**
     * Built fresh on each read from lat and lon, so it is (0.0, 0.0) when the answer lacks both.
     */
    val position: LatLng
        get() = LatLng(lat, lon)
}
