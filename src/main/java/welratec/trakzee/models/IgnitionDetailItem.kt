/*
 * Turns one ignition period into a report table row. getTableRowData yields five cells with status
 * first, and getTitleItems titles the four after it in the same order. startMillis and
 * reachMillis, read from start_millis and reach_millis, stay out of the row and default to 0 when
 * missing.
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

/** One ignition state of a vehicle: on or off, from when (startMillis) until when (reachMillis), and where. */
class IgnitionDetailItem(
    @SerializedName("status") val status: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("start_millis") val startMillis: Long = 0,
    @SerializedName("reach_millis") val reachMillis: Long = 0,
    @SerializedName("duration") val duration: String = "",
    @SerializedName("location") val location: String = ""
) : Serializable, ReportItem {

    /** The status heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(status), TableCell(startTime), TableCell(endTime), TableCell(duration), TableCell(location))

    companion object {
        // Start and end time both pass 160; duration alone is end-aligned, and location alone
        // passes false.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
