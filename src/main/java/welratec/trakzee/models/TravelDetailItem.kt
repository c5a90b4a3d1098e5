/*
 * One day of a vehicle's travel, read by Gson and shown as a row whose five cells after the date
 * match the summary's titles. millisecond is carried beside the date text but never put in a cell.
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

/** One day of a vehicle's travel: the day (and its time in epoch milliseconds), distance, times and speeds. */
class TravelDetailItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("millisecond") val millisecond: Long = 0,
    @SerializedName("distance") val distance: String = "",
    @SerializedName("running_time") val runningTime: String = "",
    @SerializedName("stop_time") val stopTime: String = "",
    @SerializedName("max_speed") val maxSpeed: String = "",
    @SerializedName("avg_speed") val avgSpeed: String = ""
) : Serializable, ReportItem {

    /** The day heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(date), TableCell(distance), TableCell(runningTime), TableCell(stopTime), TableCell(maxSpeed),
        TableCell(avgSpeed)
    )

    companion object {
        // This borrows TravelAndStopSummaryItem's titles, which fits only while both rows keep
        // distance, running time, stop time, max speed and average speed in that order after their
        // head cell.
        fun getTitleItems(context: Context, headers: List<Header>) =
            TravelAndStopSummaryItem.getTitleItems(context, headers)
    }
}
