/*
 * One trip row, read by Gson and shown in the report table, with the start time heading untitled
 * and the four other cells under four titles. Both location titles use the same location string,
 * so start and end place are told apart only by their position after the start and end times.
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

/** One trip of a vehicle: where and when it started and ended, and how far it went. */
class TripDetailItem(
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("start_location") val startLocation: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("end_location") val endLocation: String = "",
    @SerializedName("distance") val distance: String = ""
) : Serializable, ReportItem {

    /** The start time heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(startTime), TableCell(startLocation), TableCell(endTime), TableCell(endLocation), TableCell(distance)
    )

    companion object {
        // The location and end time titles pass 220 or 160 and, for locations, false, where the
        // distance title and the other reports pass 0 and true.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "start_location"),
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "end_location"),
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance")
        )
    }
}
