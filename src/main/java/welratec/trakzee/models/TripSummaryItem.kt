/*
 * One vehicle's trip totals, read by Gson and drawn as a row headed by the vehicle number, with
 * trips, distance and duration under the three end-aligned titles.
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

/** One vehicle of the trip summary: its trips in the range, their distance and driving time. */
class TripSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("trips") val trips: Int = 0,
    @SerializedName("distance") val distance: String = "",
    @SerializedName("duration") val duration: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNumber), TableCell(trips.toString()), TableCell(distance), TableCell(duration))

    companion object {
        // trips is an Int turned to text by toString, so 0 trips, also the default when the key is
        // absent, shows "0"; distance and duration arrive as text already.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.trips), 0, true, Gravity.END, "trips"),
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration")
        )
    }
}
