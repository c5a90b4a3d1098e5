/*
 * Maps one vehicle's battery charge and discharge counts into a report row. Unlike the other
 * summaries, the counts are Ints, so a missing key gives 0 and the row shows "0".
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

/** One vehicle of the battery charge/discharge summary: how often its battery charged and discharged. */
class LorvoTiaSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("charge") val charge: Int = 0,
    @SerializedName("discharge") val discharge: Int = 0
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNo), TableCell(charge.toString()), TableCell(discharge.toString()))

    companion object {
        // Both titles are end-aligned, charge before discharge as in the row; vehicleId is read
        // but never shown.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.charge), 0, true, Gravity.END, "charge"),
            TitleItem(context.getString(R.string.discharge), 0, true, Gravity.END, "discharge")
        )
    }
}
