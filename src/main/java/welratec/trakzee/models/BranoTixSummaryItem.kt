/*
 * Parses one job's fuel use with Gson into a four-cell row. jobName heads the row, then vehicle,
 * distance and fuel used sit under the titles from getTitleItems. jobId stays out of the row.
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

/** One job's fuel in the range: its vehicle, the distance and the fuel used on it. */
class BranoTixSummaryItem(
    @SerializedName("job_id") val jobId: String = "",
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("vehicle_number") val vehicleNo: String = "",
    @SerializedName("distance") val distance: String = "",
    @SerializedName("fuel_used") val fuelUsed: String = ""
) : Serializable, ReportItem {
    /**
     * The vehicle cell comes from vehicleNo, whose JSON name vehicle_number is also the key of its
     * title.
     */
    override fun getTableRowData() = arrayListOf(TableCell(jobName), TableCell(vehicleNo), TableCell(distance), TableCell(fuelUsed))

    companion object {
        // The backticks let Kotlin use the resource name object, which is a Kotlin keyword.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.`object`), 0, true, Gravity.START, "vehicle_number"),
            TitleItem(context.getString(R.string.distance), 0, true, Gravity.END, "distance"),
            TitleItem(context.getString(R.string.fuel_used), 0, true, Gravity.END, "fuel_used")
        )
    }
}
