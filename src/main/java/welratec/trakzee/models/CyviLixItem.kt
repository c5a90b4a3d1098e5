/*
 * Turns one e-lock event, as Gson reads it, into a five-cell report row, and its companion
 * supplies the matching column titles. The vehicle cell heads the row, so there is one title fewer
 * than cells, and each title's last argument is the JSON key of the field its column shows. The
 * lock cell reads "Lock" only when lockStatus is 0 and "Unlock" for any other value, such as 1 or
 * 2.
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

/** One e-lock event of a vehicle: locked (0) or unlocked (1), when, where and its battery. */
class CyviLixItem(
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("lock_status") val lockStatus: Int = 0,
    @SerializedName("date") val date: String = "",
    @SerializedName("time") val time: String = "",
    @SerializedName("battery_status") val batteryStatus: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(vehicleNo), TableCell(if (lockStatus == 0) "Lock" else "Unlock"), TableCell("$date $time"),
        TableCell(batteryStatus), TableCell(location)
    )

    companion object {
        // The four titles must stay in the order of cells two to five of getTableRowData; the
        // "date" title heads the cell that joins date and time with a space.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "lock_status"),
            TitleItem(context.getString(R.string.start_time), 160, true, Gravity.START, "date"),
            TitleItem(context.getString(R.string.battery_status), 0, true, Gravity.END, "battery_status"),
            TitleItem(context.getString(R.string.location), 220, false, Gravity.START, "location")
        )
    }
}
