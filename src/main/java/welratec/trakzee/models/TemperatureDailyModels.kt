/*
 * Two report models: a summary row that only carries the entity id and vehicle number onward, and
 * the detail's reading rows, which Gson fills and the report table draws. Every parameter has a
 * default, so a key missing from the JSON keeps the empty or zero value.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem
import java.io.Serializable

/** A temperature daily summary row: the entity and vehicle its daily detail is opened with. */
data class TemperatureDailySummaryItem(
    @SerializedName("entity_id") val entityId: String = "",
    @SerializedName("vehicle_no") val vehicleNo: String = ""
) : Serializable

/** One temperature reading of the daily detail, and where it was taken. */
data class TemperatureDailyDetailItem(
    @SerializedName("datetime") val dateTime: String = "",
    @SerializedName("temperature") val temperature: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {
    /**
     * dateTime heads the row and has no title item; temperature and location follow the two titles
     * in order, and lat and lon never reach a cell.
     */
    override fun getTableRowData() = arrayListOf(TableCell(dateTime), TableCell(temperature), TableCell(location))

    companion object {
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature"),
            TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location")
        )
    }
}
