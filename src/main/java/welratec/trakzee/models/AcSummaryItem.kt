/*
 * A report row for one vehicle's AC durations, with a companion giving the two titles for the
 * cells after vehicleNo. vehicleId is carried but not shown, and absent keys keep the empty
 * defaults.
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

/** One vehicle of the AC summary: how long its AC ran and stood off in the range. */
class AcSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("ac_on_duration") val acOnDuration: String = "",
    @SerializedName("ac_off_duration") val acOffDuration: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(acOnDuration), TableCell(acOffDuration))

    companion object {
        // Both durations are text, so their values show exactly as received. Both titles take
        // Gravity.END.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.ac_on_duration), 0, true, Gravity.END, "ac_on_duration"),
            TitleItem(context.getString(R.string.ac_off_duration), 0, true, Gravity.END, "ac_off_duration")
        )
    }
}
