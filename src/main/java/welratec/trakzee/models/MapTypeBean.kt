/*
 * Holds the map types offered to the user as Gson reads them, each MapType pairing a type id with
 * its name.
 */
package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** The map types the user may choose (the mapTypes setting): each a name and its type id (1 to 4). */
class MapTypeBean(@SerializedName("types") val types: ArrayList<MapType> = ArrayList()) {
    class MapType(
        @SerializedName("type_id") val typeId: Int = 0,
        @SerializedName("type_name") val typeName: String = "",
    )
}
