/*
 * Turns one vehicle's inactive summary into a report table row of three cells, with the vehicle
 * number first. getTitleItems titles the two cells after it, and vehicleId is parsed but not
 * shown.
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

/** One vehicle of the inactive summary: since when it has sent nothing, and for how long. */
class InactiveSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("inactive_since") val inactiveSince: String = "",
    @SerializedName("inactive_duration") val inactiveDuration: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(inactiveSince), TableCell(inactiveDuration))

    companion object {
        // Both keys repeat their fields' JSON keys, inactive_since and inactive_duration, while
        // the second title's caption is the shared duration string.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.inactive_since), 160, true, Gravity.START, "inactive_since"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "inactive_duration")
        )
    }
}
