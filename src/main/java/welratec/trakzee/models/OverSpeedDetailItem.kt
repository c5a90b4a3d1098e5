/*
 * Holds one overspeed event from the report JSON as five strings and turns them into a table row
 * whose cells after the start time line up with the four titles from the companion.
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

/** One overspeed of a vehicle: when it began and ended, how fast it went and where. */
class OverSpeedDetailItem(
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("max_speed") val maxSpeed: String = "",
    @SerializedName("location") val location: String = ""
) : Serializable, ReportItem {

    /** The start heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(startTime), TableCell(endTime), TableCell(duration), TableCell(maxSpeed), TableCell(location))

    companion object {
        // The time and location columns align to the start and the duration and speed columns to
        // the end; end time and location pass their own second argument (160 and 220) where the
        // other two pass 0, and location alone passes false.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.max_speed), 0, true, Gravity.END, "max_speed"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
