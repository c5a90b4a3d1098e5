/*
 * Turns one vehicle's fuel status into a report table row. Unlike the other report items here, it
 * is not Serializable, and its getTitleItems needs only a Context.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem

/** One vehicle's fuel status: the last reading of its fuel level, when it was read, and its state. */
class IxneTixItem(
    @SerializedName("vehicle_number") val vehicleNo: String = "",
    @SerializedName("fuel_level") val fuelLevel: String = "",
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("status") val status: String = ""
) : ReportItem {
    /**
     * Four cells with the vehicle number first; the three after it follow getTitleItems in order.
     */
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(fuelLevel), TableCell(updatedAt), TableCell(status))

    companion object {
        // Only fuel_level is end-aligned; each key repeats its field's JSON key.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.fuel_level), 0, true, Gravity.END, "fuel_level"),
            TitleItem(context.getString(R.string.event_time), 0, true, Gravity.START, "updated_at"),
            TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status")
        )
    }
}
