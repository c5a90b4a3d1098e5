/*
 * Models a geofence visit from Gson. The wrapper holds GeofenceMapData under geofence_data, whose
 * outline and path are both GeofenceMapPoint lists turned into map coordinates through position.
 */
package welratec.trakzee.models

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

/** A geofence visit on the map: the fence and the vehicle's path while it was inside. */
class GeofenceMapDetail(@SerializedName("geofence_data") val geofenceData: GeofenceMapData)

/** The fence (its type, radius for a circle, points and colours) and the path through it. */
class GeofenceMapData(
    @SerializedName("geofence_type_id") val geofenceTypeId: Int = 0,
    @SerializedName("region") val region: String = "0",
    @SerializedName("geofence_point") val geofencePoint: List<GeofenceMapPoint> = emptyList(),
    @SerializedName("fill_color") val fillColor: String? = null,
    @SerializedName("stroke_color") val strokeColor: String? = null,
    @SerializedName("path") val path: List<GeofenceMapPoint> = emptyList()
)

/**
 * Read from lat and lon; a missing key reads as 0.0.
 */
class GeofenceMapPoint(
    @SerializedName("lat") val latitude: Double = 0.0,
    @SerializedName("lon") val longitude: Double = 0.0
) {
    /**
     * Builds a new LatLng on every read rather than storing one.
     */
    val position: LatLng
        get() = LatLng(latitude, longitude)
}
