/*
 * A Gson model of the vehicle utilisation report: the server sends one item whose items list holds
 * the trip rows, each of this same type. A row renders as seven table cells: the vehicle name
 * first, under the table's corner, then the six columns of getList in the same order, so the two
 * must change together. fromTime and toTime carry the trip's span in millis.
 */
package model

import android.content.Context
import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem

/**
 * One trip of a vehicle's utilisation (its span in millis for the playback); the response is one
 * item whose items hold the rows.
 */
class UtilizationItem(
    @SerializedName("vehicle_id") val vehicleId: Int = 0,
    @SerializedName("vehicle_name") val vehicleName: String = "",
    @SerializedName("vehicle_type") val vehicleType: Int = 0,
    @SerializedName("speed_unit") val speedUnit: String = "",
    @SerializedName("trip_count") val tripCount: Int = 0,
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("distance") val distance: Double = 0.0,
    @SerializedName("from_time") val fromTime: Long = 0,
    @SerializedName("to_time") val toTime: Long = 0,
    @SerializedName("items") val items: ArrayList<UtilizationItem> = ArrayList()
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow getList. */
    override fun getTableRowData() = arrayListOf(
        TableCell(vehicleName), TableCell(tripCount.toString()), TableCell(startTime), TableCell(endTime),
        TableCell(location), TableCell(duration.toString()), TableCell(distance.toString())
    )

    /**
     * getList has six titles for seven cells because the vehicle name sits under the corner. Each
     * title's last string is its column key, such as "trip_count". Cells use plain toString, so a
     * distance of 12.0 shows as "12.0" and duration as the raw number.
     */
    companion object {
        // JvmStatic lets Java call UtilizationItem.getList(context) without going through
        // Companion.
        @JvmStatic
        fun getList(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.trip_count), 0, true, Gravity.END, "trip_count"),
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.location), 200, true, Gravity.START, "location"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance")
        )
    }
}
