/*
 * Holds the three levels of the temperature report: a summary row per object and port, detail rows
 * per period, and readings within a period. Only the two detail levels are ReportItems; their
 * first value labels the row and the rest fall under getTitleItems. All three are data classes, so
 * equality and copy follow their fields.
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

/** A temperature summary row: the object and its port, as the temperature detail is opened with it. */
data class MasterTemperatureSummaryItem(
    @SerializedName("entity_id") val entityId: String = "",
    @SerializedName("object_id") val objectId: String = "",
    @SerializedName("object_name") val objectName: String = "",
    @SerializedName("port_id") val portId: Int = 0,
    @SerializedName("temperature_unit") val temperatureUnit: String = "",
    @SerializedName("distance_unit") val distanceUnit: String = ""
) : Serializable

/** One period of an object's temperature detail. */
data class MasterTemperatureDetailItem(
    @SerializedName("date") val date: String = "",
    @SerializedName("entity_id") val entityId: String = "",
    @SerializedName("port_id") val portId: Int = 0,
    @SerializedName("min_temperature") val minTemperature: String = "",
    @SerializedName("max_temperature") val maxTemperature: String = ""
) : Serializable, ReportItem {
    /**
     * The period's date labels the row; minimum then maximum follow, matching the two title items.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(date), TableCell(minTemperature), TableCell(maxTemperature))

    companion object {
        // Both temperature titles are aligned to the end side; each key matches the serialized
        // name of its field.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.min_temperature), 0, true, Gravity.END, "min_temperature"),
            TitleItem(context.getString(R.string.max_temperature), 0, true, Gravity.END, "max_temperature")
        )
    }
}

/** One reading of a temperature detail period. */
data class MasterTemperatureDetailSummaryItem(
    @SerializedName("time") val time: String = "",
    @SerializedName("temperature") val temperature: String = "",
    @SerializedName("location") val location: String = ""
) : Serializable, ReportItem {
    /**
     * Time labels the row; temperature and location fill the two titled cells.
     */
    override fun getTableRowData() = arrayListOf(TableCell(time), TableCell(temperature), TableCell(location))

    companion object {
        // Takes only a context, unlike the detail item's getTitleItems.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.temperature), 0, true, Gravity.END, "temperature"),
            TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location")
        )
    }
}
