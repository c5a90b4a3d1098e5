/*
 * Gson fills a RaldeViaWasteSummaryItem from the keys named in its annotations. The report table
 * asks it for one row of four cells. The companion supplies the three column titles that follow
 * the leading job-name cell.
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

/** One job of today's job summary: its vehicle, status and checkpoints reached. */
class RaldeViaWasteSummaryItem(
    @SerializedName("entity_id") val entityID: String = "",
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("vehicle") val vehicle: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("check_points") val checkPoints: String = ""
) : Serializable, ReportItem {
    /**
     * Keep the cell order jobName, vehicle, status, checkPoints: the job name leads, and the other
     * three line up with getTitleItems in the same order.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(jobName), TableCell(vehicle), TableCell(status), TableCell(checkPoints))

    companion object {
        // Gravity.END aligns the checkpoints column to the end side; the last argument of each
        // TitleItem repeats the matching field's JSON key.
        fun getTitleItems(context: Context, headers: List<Header>?) = arrayListOf(
            TitleItem(context.getString(R.string.vehicle), 0, true, Gravity.START, "vehicle"),
            TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"),
            TitleItem(context.getString(R.string.check_points), 0, true, Gravity.END, "check_points")
        )
    }
}
