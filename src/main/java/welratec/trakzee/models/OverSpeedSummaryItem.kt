/*
 * Holds one vehicle's overspeed totals from the report JSON and turns them into a table row, with
 * the companion supplying the column titles.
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

/** One vehicle of the overspeed summary: how often and how long it went over the limit, and its top speed. */
class OverSpeedSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("overspeed_count") val overspeedCount: Int = 0,
    @SerializedName("duration") val duration: String = "",
    @SerializedName("max_speed") val maxSpeed: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNo), TableCell(overspeedCount.toString()), TableCell(duration), TableCell(maxSpeed))

    companion object {
        // Titles follow the row order after the vehicle (count, duration, top speed) and are keyed
        // by their JSON names. vehicleId is parsed but never goes into a cell. The count is an
        // Int, so 12 overspeeds show as "12".
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.overspeeds), 0, true, Gravity.END, "overspeed_count"),
            TitleItem(context.getString(R.string.overspeed_duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.max_speed), 0, true, Gravity.END, "max_speed")
        )
    }
}
