/*
 * One pressure reading for a wheel's graph and its table; the number cell heads the row untitled,
 * and time and pressure sit under the two titles.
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

/** One tyre pressure reading of a wheel: its number, time and pressure. */
class TireData(
    @SerializedName("no") val no: Int = 0,
    @SerializedName("time") val time: String = "",
    @SerializedName("pressure") val pressure: Float = 0f
) : Serializable, ReportItem {

    /** The reading's number heads the row; time and pressure follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(no.toString()), TableCell(time), TableCell(pressure.toString()))

    companion object {
        // Pressure is end-aligned; its cell is the Float's toString, so 32f reads "32.0" and 32.5f
        // reads "32.5".
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.time), 0, true, Gravity.START, "time"),
            TitleItem(context.getString(R.string.pressure), 0, true, Gravity.END, "pressure")
        )
    }
}
