/*
 * A report row for one misuse period, built like AcDetailItem except that end_time takes the place
 * of reach_time and there are no millisecond fields. Defaults on every parameter give a
 * no-argument constructor, so absent keys keep them. lat and lng are carried but not shown.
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

/** One period of AC misuse of a vehicle: its number, start and end times, duration and place. */
class AcMisusedDetailItem(
    @SerializedName("no") val no: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0
) : Serializable, ReportItem {

    /** The number heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(no), TableCell(startTime), TableCell(endTime), TableCell(duration), TableCell(location))

    companion object {
        // Titles cells two to five in order: start_time, end_time, duration and location. The no
        // cell leads without a title.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
