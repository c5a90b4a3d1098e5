/*
 * Gson fills one SyveZoSummaryItem per vehicle, and the report table shows it as four cells. The
 * vehicle number comes first, then trips, distance and energy under the companion's three
 * end-aligned titles. vehicleId is held but not shown.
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

/** One vehicle of the trip EV summary: its trips in the range, their distance and the energy used. */
class SyveZoSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("trips") val trips: Int = 0,
    @SerializedName("distance") val distance: String = "",
    @SerializedName("energy") val energy: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNo), TableCell(trips.toString()), TableCell(distance), TableCell(energy))

    companion object {
        // The column order trips, distance, energy must match the cells after the vehicle number.
        // trips is an Int turned into text there, so a missing key shows "0".
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"),
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.energy), 0, true, Gravity.END, "energy")
        )
    }
}
