/*
 * One vehicle's travel and stop totals, read by Gson and shown as a report row. The vehicle number
 * heads the row untitled, and the five following cells sit under the five titles, all end-aligned
 * as figures. vehicleID, vehicleType and speedUnit are carried but not put in any cell.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem

/** One vehicle of the travel summary: how far and how long it ran and stood, and its speeds. */
class TravelAndStopSummaryItem(
    @SerializedName("vehicle_id") val vehicleID: String = "",
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("vehicle_type") val vehicleType: String = "",
    @SerializedName("speed_unit") val speedUnit: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("running_time") val runningTime: String = "",
    @SerializedName("stop_time") val stopTime: String = "",
    @SerializedName("max_speed") val maxSpeed: String = "",
    @SerializedName("avg_speed") val avgSpeed: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(vehicleNumber), TableCell(distance), TableCell(runningTime), TableCell(stopTime), TableCell(maxSpeed),
        TableCell(avgSpeed)
    )

    companion object {
        // TravelDetailItem reuses this list for its own header, so a title added, removed or
        // reordered here shifts that report too. Any such change must be matched by a cell in both
        // getTableRowData methods.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.running_time), 0, true, Gravity.END, "running_time"),
            TitleItem(context.getString(R.string.stop_duration), 0, true, Gravity.END, "stop_time"),
            TitleItem(context.getString(R.string.max_speed), 0, true, Gravity.END, "max_speed"),
            TitleItem(context.getString(R.string.avg_speed), 0, true, Gravity.END, "avg_speed")
        )
    }
}
