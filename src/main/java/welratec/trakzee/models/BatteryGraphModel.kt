/*
 * Parses one chart point with Gson and lays it out as a three-cell row. no heads the row and has
 * no title. time and temperature follow under the two titles from getTitleItems, keyed by their
 * JSON names.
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

/** One point of a vehicle's battery temperature chart: its number, time and temperature. */
class BatteryGraphModel(
    @SerializedName("no") val no: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("temperature") val temperature: String = ""
) : Serializable, ReportItem {

    /** The number heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(no), TableCell(time), TableCell(temperature))

    companion object {
        // The time title passes false where the temperature title passes true, and only
        // temperature is aligned to the end.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.time), 0, false, Gravity.START, "time"),
            TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature")
        )
    }
}
