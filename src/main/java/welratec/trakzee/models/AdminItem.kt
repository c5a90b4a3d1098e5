package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An admin that payments can be made under: its id and name. */
class AdminItem(
    @SerializedName("admin_id") val adminId: String = "",
    @SerializedName("admin_name") val adminName: String? = null
)
