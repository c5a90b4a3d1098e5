package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A reseller under an admin: its id and name. */
class ResellerItem(
    @SerializedName("reseller_id") val resellerId: String = "",
    @SerializedName("reseller_name") val resellerName: String = ""
)
