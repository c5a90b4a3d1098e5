package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** An admin account: its id and name, in the payment filter and the add-object spinner. */
class AdminItem(
    @SerializedName("admin_id") val adminId: String = "",
    @SerializedName("admin_name") val adminName: String = ""
)
