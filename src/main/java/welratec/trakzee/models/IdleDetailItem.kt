/*
 * Turns one idle period into a report table row. getTableRowData yields five cells with idleNo
 * first, and getTitleItems titles the four after it in the same order; the coordinates stay out of
 * the row.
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

/** One period in which a vehicle stood with its engine on: its number in the list, when, how long and where. */
class IdleDetailItem(
    @SerializedName("start_date") val startDate: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {
    /**
     * Has no annotated key and starts empty, so the first cell stays blank until something assigns
     * it.
     */
    var idleNo: String = ""

    /** The number heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(idleNo), TableCell(startDate), TableCell(startTime), TableCell(duration), TableCell(location)
    )

    companion object {
        // Unlike the other titles, location passes 220 and false, and duration alone is
        // end-aligned.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.master_date), 110, true, Gravity.START, "start_date"),
            TitleItem(context.getString(R.string.start_time), 110, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
