/*
 * Holds one parsed geofence for drawing. Gson fills each field from its annotated key, and a
 * missing key leaves the default, such as an empty point list.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/**
 * A geofence drawn on the live map: its type, its radius (metres) when it is a circle, its points
 * and its colours.
 */
class GeofenceDataBean(
    @SerializedName("geotype") val geotype: Int = 0,
    @SerializedName("region") val region: Double = 0.0,
    @SerializedName("geopoint") val geopoint: ArrayList<GeoPoint> = ArrayList(),
    @SerializedName("fill_color") val fillColor: String? = null,
    @SerializedName("stroke_color") val strokeColor: String? = null,
) {
    /**
     * One vertex; a missing lat or lon reads as 0.0.
     */
    class GeoPoint(@SerializedName("lat") val lat: Double = 0.0, @SerializedName("lon") val lon: Double = 0.0)
}
