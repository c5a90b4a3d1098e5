/*
 * Maps one vehicle's fuel usage from JSON to a four-cell table row headed by the vehicle number,
 * which has no title item. getTitleItems names distance, fuel used and mileage in that order, all
 * aligned to the end. Values stay the server's strings.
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

/** One vehicle's fuel usage in the range: the distance, the fuel used and the distance per unit of fuel. */
class FuelUsageSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_number") val vehicleNo: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("fuel_used") val fuelUsed: String = "",
    @SerializedName("mileage") val mileage: String = ""
) : Serializable, ReportItem {
    override fun getTableRowData() = arrayListOf(TableCell(vehicleNo), TableCell(distance), TableCell(fuelUsed), TableCell(mileage))

    companion object {
        // Mileage sits under the fuel economy title, while its key stays mileage, the JSON name.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.fuel_used), 0, true, Gravity.END, "fuel_used"),
            TitleItem(context.getString(R.string.fuel_economy), 0, true, Gravity.END, "mileage")
        )
    }
}
