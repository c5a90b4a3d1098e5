/*
 * Maps one engine temperature reading to a two-cell table row in which only the temperature gets a
 * title item, leaving the time as the untitled first column. Both values stay strings as received.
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

/** The engine temperature detail's rows. */
class EngineTemperatureDetailModel {

    /** One reading of a vehicle's engine temperature: when, and how hot. */
    class ReportGraphData(
        @SerializedName("time") val time: String = "",
        @SerializedName("temperature") val temperature: String = ""
    ) : Serializable, ReportItem {

        /** The time heads the row; the temperature sits under its title. */
        override fun getTableRowData() = arrayListOf(TableCell(time), TableCell(temperature))

        companion object {
            // @JvmStatic lets Java callers call getTitleItems on ReportGraphData directly, without
            // going through its Companion.
            @JvmStatic
            fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
                TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature")
            )
        }
    }
}
