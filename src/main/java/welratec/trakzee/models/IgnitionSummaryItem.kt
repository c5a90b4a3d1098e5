/*
 * Turns one vehicle's ignition summary into a report table row: the vehicle number, the on count
 * and the two durations. getTitleItems titles the three cells after the vehicle number, in the
 * same order.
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

/** One vehicle of the ignition summary: how often and how long its ignition was on and off. */
class IgnitionSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("ignition_on") val ignitionOn: Int = 0,
    @SerializedName("on_duration") val onDuration: String = "",
    @SerializedName("off_duration") val offDuration: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNo), TableCell(ignitionOn.toString()), TableCell(onDuration), TableCell(offDuration))

    /**
     * Holds getTitleItems so callers reach it on the class without an instance.
     */
    companion object {
        // All three columns are end-aligned, and each key repeats its field's JSON key, for
        // example ignition_on.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.ignition_on_count), 0, true, Gravity.END, "ignition_on"),
            TitleItem(context.getString(R.string.on_duration), 0, true, Gravity.END, "on_duration"),
            TitleItem(context.getString(R.string.off_duration), 0, true, Gravity.END, "off_duration")
        )
    }
}
