/*
 * Carries one vehicle's battery fault count as Gson reads it and lays it out as a two-cell row,
 * with the vehicle number first and the count written as decimal text. vehicleId is kept on the
 * item but shown in no cell.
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

/** One vehicle of the battery fault summary: how many faults it had in the range. */
class DalbeRiaSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("faults") val faults: Int = 0
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(faults.toString()))

    companion object {
        // The single title lines up with the count cell and is end-aligned like the other numeric
        // columns.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.battery_fault), 0, true, Gravity.END, "faults")
        )
    }
}
