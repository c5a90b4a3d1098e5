/*
 * Carries one vehicle's efficiency figures from JSON into the report table. getTableRowData gives
 * three cells but getTitleItems titles only the last two, so the vehicle number cell is an
 * untitled first column. Distance and efficiency stay the server's strings and are shown
 * unchanged.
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

/** One vehicle of the efficiency summary: the distance it ran and its efficiency over the range. */
class EfficiencySummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("efficiency") val efficiency: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(distance), TableCell(efficiency))

    companion object {
        // Both titles align to the end, and each key matches the JSON name of its column.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.efficiency), 0, true, Gravity.END, "efficiency")
        )
    }
}
