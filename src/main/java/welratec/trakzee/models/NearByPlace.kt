package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A place near a vehicle, as the server gives it: its name, address and distance. */
class NearByPlace(
    @SerializedName("name") val name: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("distance") val distance: String = "",
)
