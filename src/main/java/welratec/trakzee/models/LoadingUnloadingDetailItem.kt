/*
 * Maps one loading or unloading event from the answer and lays it out as a report row. Four cells
 * meet three titles, so the serial number labels the row; lat and lon are parsed but never put in
 * a cell.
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

/** One loading or unloading event of a vehicle: its number, the event, when it began and where. */
class LoadingUnloadingDetailItem(
    @SerializedName("sr_no") val srNo: String = "",
    @SerializedName("event") val event: String = "",
    @SerializedName("event_start") val eventStart: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {

    /** The number heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(srNo), TableCell(event), TableCell(eventStart), TableCell(location))

    companion object {
        // Start time and location pass 160 and 220 where event passes 0, and location alone passes
        // false; each key matches its field's serialized name.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.event), 0, true, Gravity.START, "event"),
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "event_start"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
