/*
 * Holds per-event fuel rows for two tables. The summary row starts with the vehicle's object
 * number, and the detail wraps that same summary row and starts with the event. In each,
 * getTitleItems covers every cell after the first, so the summary has four cells against three
 * titles and the detail three against two.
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

/** The fuel that a vehicle used in one kind of event (running, idling...) in the range. */
class EventWiseFuelUsageSummaryModel(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("object_number") val objectNumber: String = "",
    @SerializedName("event") val event: String = "",
    @SerializedName("duration") val duration: String = "",
    @SerializedName("fuel_used") val fuelUsed: String = ""
) : Serializable, ReportItem {
    /**
     * Object number has no title; event, duration and fuel used line up with the three titles in
     * that order.
     */
    override fun getTableRowData() = arrayListOf(TableCell(objectNumber), TableCell(event), TableCell(duration), TableCell(fuelUsed))

    companion object {
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.event), 0, true, Gravity.START, "event"),
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.fuel_used), 0, true, Gravity.END, "fuel_used")
        )
    }
}

/** One event kind of the vehicle that the detail shows: the same row, headed by its event. */
class EventWiseFuelUsageDetailModel(private val row: EventWiseFuelUsageSummaryModel) : ReportItem {
    /**
     * Reads the wrapped row on every call, so it always shows what that row holds; vehicleId and
     * objectNumber never appear here.
     */
    override fun getTableRowData() = arrayListOf(TableCell(row.event), TableCell(row.duration), TableCell(row.fuelUsed))

    companion object {
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.duration), 0, true, Gravity.END, "duration"),
            TitleItem(context.getString(R.string.fuel_used), 0, true, Gravity.END, "fuel_used")
        )
    }
}
