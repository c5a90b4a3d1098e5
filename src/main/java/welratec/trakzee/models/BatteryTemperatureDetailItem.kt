/*
 * Parses one reading with Gson into a three-cell row. dateTime heads the row, then temperature and
 * location sit under the two titles from getTitleItems. lat and lng default to 0.0 and stay out of
 * the row.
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

/** One battery temperature reading of a vehicle: when, how hot, and where it stood. */
class BatteryTemperatureDetailItem(
    @SerializedName("date_time") val dateTime: String = "",
    @SerializedName("temperature") val temperature: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lng") val lng: Double = 0.0
) : Serializable, ReportItem {

    /** The time heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(dateTime), TableCell(temperature), TableCell(location))

    companion object {
        // The location title passes 220 and false, while the end-aligned temperature title passes
        // 0 and true.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
