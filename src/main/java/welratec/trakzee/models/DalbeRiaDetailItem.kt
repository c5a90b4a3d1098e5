/*
 * Carries one battery fault as Gson reads it and lays it out as a three-cell report row, with the
 * date cell first and two companion titles for the fault and location cells. lat and lng are kept
 * on the item but appear in no cell.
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

/** One battery fault of a vehicle: when, which fault, and where it stood. */
class DalbeRiaDetailItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("fault") val fault: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0
) : Serializable, ReportItem {

    /** The date heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(date), TableCell(fault), TableCell(location))

    companion object {
        // Titles follow cells two and three in order, so a cell added to the row needs a title
        // here at the same place.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.battery_fault), 160, false, Gravity.START, "fault"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
