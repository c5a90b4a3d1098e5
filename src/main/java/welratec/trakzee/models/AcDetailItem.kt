/*
 * A report row for one AC period whose fields Gson maps from the given JSON names, with a
 * companion that titles every cell after the first. Every constructor parameter has a default, so
 * Kotlin also emits a no-argument constructor, and keys absent from the JSON keep these defaults.
 * The millisecond and coordinate fields are carried in the object but not placed in the row.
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

/** One AC on or off period of a vehicle: its status, start and reach times, duration and place. */
class AcDetailItem(
    @SerializedName("status") val status: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("reach_time") val reachTime: String = "",
    @SerializedName("start_millis") val startMillis: Long = 0,
    @SerializedName("reach_millis") val reachMillis: Long = 0,
    @SerializedName("duration") val duration: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0
) : Serializable, ReportItem {

    /** The status heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(status), TableCell(startTime), TableCell(reachTime), TableCell(duration), TableCell(location))

    companion object {
        // Four titles for cells two to five in order; each key is the JSON name of the field below
        // it.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.end_time), 160, true, Gravity.START, "reach_time"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
