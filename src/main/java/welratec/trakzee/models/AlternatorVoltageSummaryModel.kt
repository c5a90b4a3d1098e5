/*
 * Parses one vehicle's voltage range with Gson and lays it out as a three-cell row. objectNumber
 * heads the row, then minVoltage and maxVoltage sit under the two end-aligned titles from
 * getTitleItems. vehicleId and redirectScreenId never reach the row but travel with the item, and
 * Serializable lets the whole item be written with Java serialization.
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

/** One vehicle of the alternator voltage summary: its lowest and highest voltage, and the screen its detail asks for. */
class AlternatorVoltageSummaryModel(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("object_number") val objectNumber: String = "",
    @SerializedName("redirect_screen_id") val redirectScreenId: String = "",
    @SerializedName("min_voltage") val minVoltage: String = "",
    @SerializedName("max_voltage") val maxVoltage: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the voltages follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(objectNumber), TableCell(minVoltage), TableCell(maxVoltage))

    companion object {
        // This has no @JvmStatic, so Java callers must write
        // AlternatorVoltageSummaryModel.Companion.getTitleItems.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.min_voltage), 0, true, Gravity.END, "min_voltage"),
            TitleItem(context.getString(R.string.max_voltage), 0, true, Gravity.END, "max_voltage")
        )
    }
}
