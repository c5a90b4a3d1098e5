/*
 * Four tyre report models: two summary rows that carry ids into their details, and two detail rows
 * drawn in the report table. Each ReportItem's row has one more cell than its title list. The
 * first cell stands untitled, and every later cell sits under the title of the same order, so a
 * new column needs a cell and a title added at matching places. Each title's last argument repeats
 * the JSON name of the field it heads.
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

/** One object's tyre pressure summary row; pid is the object's id. */
data class ObjectTirePressureSummaryItem(
    @SerializedName("vehicle_id") val pid: String = "",
    @SerializedName("vehicle_number") val vehicleNumber: String = "",
    @SerializedName("low_pressure") val lowPressure: String = "",
    @SerializedName("high_pressure") val highPressure: String = ""
) : Serializable, ReportItem {
    /**
     * The vehicle number heads the row; low and high pressure sit under the two end-aligned
     * titles, and pid is not shown.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(vehicleNumber), TableCell(lowPressure), TableCell(highPressure))

    companion object {
        fun getTitleItems(context: Context, headers: List<*>) = arrayListOf(
            TitleItem(context.getString(R.string.low_pressure), 0, true, Gravity.END, "low_pressure"),
            TitleItem(context.getString(R.string.high_pressure), 0, true, Gravity.END, "high_pressure")
        )
    }
}

/** One tyre pressure reading of an object, a row of the object tyre pressure detail. */
data class TirePressureDetailItem(
    @SerializedName("axle") val axle: String = "",
    @SerializedName("position") val position: String = "",
    @SerializedName("pressure") val pressure: String = "",
    @SerializedName("datetime") val dateTime: String = ""
) : Serializable, ReportItem {
    /**
     * axle heads the row; position, pressure and date time follow the three titles in that order.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(axle), TableCell(position), TableCell(pressure), TableCell(dateTime))

    companion object {
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.position), 0, true, Gravity.START, "position"),
            TitleItem(context.getString(R.string.pressure), 0, true, Gravity.END, "pressure"),
            TitleItem(context.getString(R.string.date_time), 0, true, Gravity.START, "datetime")
        )
    }
}

/** A tyre, as the tyre event detail is opened with it. */
data class TireEventSummaryItem(
    @SerializedName("tire_id") val tireId: String = "",
    @SerializedName("tire_number") val tireNumber: String = ""
) : Serializable

/** One event of a tyre, a row of the tyre event detail. */
data class TireEventDetailItem(
    @SerializedName("event") val event: String = "",
    @SerializedName("datetime") val dateTime: String = "",
    @SerializedName("pressure") val pressure: String = "",
    @SerializedName("location") val location: String = ""
) : Serializable, ReportItem {
    /**
     * event heads the row, so the three titles start at the date time cell.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(event), TableCell(dateTime), TableCell(pressure), TableCell(location))

    companion object {
        // Date time and location are start-aligned; pressure is end-aligned like the other
        // pressure columns.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.date_time), 0, true, Gravity.START, "datetime"),
            TitleItem(context.getString(R.string.pressure), 0, true, Gravity.END, "pressure"),
            TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location")
        )
    }
}
