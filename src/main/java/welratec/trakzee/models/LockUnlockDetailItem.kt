/*
 * Maps one lock or unlock event from the answer into a report row: four cells under three titles,
 * so the time labels the row. The coordinates are parsed with the event but kept out of the cells.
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

/** One lock or unlock of a vehicle: when, which, for how long and where. */
class LockUnlockDetailItem(
    @SerializedName("date_time") val dateTime: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {

    /** The time heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(dateTime), TableCell(status), TableCell(duration), TableCell(location))

    companion object {
        // Duration is aligned to the end side, status and location to the start; location alone
        // passes 220 and false, like the location title of the loading detail.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
