/*
 * Holds one geofence group parsed by Gson together with its geofences, plus a selection flag that
 * can be toggled.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A geofence group of the user: its id, name, icon (a drawable's name), its geofences, and whether it is ticked. */
class GeofenceGroup(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String = "",
    @SerializedName("geofences") val geofences: ArrayList<GeofenceDataBean> = ArrayList(),
) {
    /**
     * Starts false; it sits outside the constructor, beside the parsed fields.
     */
    var isChecked: Boolean = false
}
