/*
 * Holds one server row of the efficiency detail report and turns it into table cells that line up
 * with the column titles from the companion; every value stays the text the JSON gave.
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

/** One day of a vehicle's efficiency: the distance it ran and its efficiency. */
class ObjectEfficiencyDetailItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("efficiency") val efficiency: String = ""
) : Serializable, ReportItem {

    /** The date heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(date), TableCell(distance), TableCell(efficiency))

    companion object {
        // Each title's last argument is its field's JSON key, so the distance column pairs with
        // the second cell and efficiency with the third.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.efficiency), 0, true, Gravity.END, "efficiency")
        )
    }
}
