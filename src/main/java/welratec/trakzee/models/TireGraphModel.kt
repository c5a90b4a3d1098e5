package welratec.trakzee.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A wheel's pressure graph: its readings, in time order. */
class TireGraphModel(
    @SerializedName("readings") val tireData: ArrayList<TireData> = arrayListOf()
) : Serializable
