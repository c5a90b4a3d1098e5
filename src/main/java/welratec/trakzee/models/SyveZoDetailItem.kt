/*
 * Gson fills a SyveZoDetailItem with one trip's date, distance and energy, all kept as strings.
 * Its row has three cells. The companion titles only distance and energy, both end-aligned, since
 * the date leads the row.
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

/** One EV trip of a vehicle: when it started, how far it went and the energy it used. */
class SyveZoDetailItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("energy") val energy: String = ""
) : Serializable, ReportItem {

    /** The date heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(date), TableCell(distance), TableCell(energy))

    companion object {
        // The last arguments equal the JSON keys of the fields under them.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.energy), 0, true, Gravity.END, "energy")
        )
    }
}
