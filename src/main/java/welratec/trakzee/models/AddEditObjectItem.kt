package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The object that the add/edit object screen loads by its id (object/detail): its name and IMEI. */
class AddEditObjectItem(
    @SerializedName("object_name") val objectName: String = "",
    @SerializedName("imei_no") val imeiNo: String = ""
)
