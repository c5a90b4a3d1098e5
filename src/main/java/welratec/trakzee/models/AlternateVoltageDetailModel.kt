/*
 * Wraps ReportGraphData, one timed voltage reading that Gson parses and that ReportItem turns into
 * a two-cell row. The time cell heads the row. getTitleItems gives the single voltage title,
 * aligned to the end and keyed by the voltage JSON name.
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

/** The alternator voltage detail's rows. */
class AlternateVoltageDetailModel {

    /** One reading of a vehicle's alternator voltage: when, and how many volts. */
    class ReportGraphData(
        @SerializedName("time") val time: String = "",
        @SerializedName("voltage") val voltage: String = ""
    ) : Serializable, ReportItem {

        /** The time heads the row; the voltage sits under its title. */
        override fun getTableRowData() = arrayListOf(TableCell(time), TableCell(voltage))

        companion object {
            // @JvmStatic lets Java call ReportGraphData.getTitleItems directly, without going
            // through Companion.
            @JvmStatic
            fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
                TitleItem(context.getString(R.string.voltage), 0, true, Gravity.END, "voltage")
            )
        }
    }
}
