/*
 * Carries one job summary row as Gson reads it, every key a string that defaults to empty, and
 * lays it out for the report table. getTableRowData gives six cells and getTitleItems gives five
 * titles, so the job name heads the row and the other five cells line up with the titles in order.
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

/** One job of the job summary: its vehicle, status, times and checkpoints. */
class JobSummaryItem(
    @SerializedName("job_id") val jobId: String = "",
    @SerializedName("job_name") val jobName: String = "",
    @SerializedName("vehicle_number") val vehicleNo: String = "",
    @SerializedName("status") val status: String = "",
    @SerializedName("start_time") val startTime: String = "",
    @SerializedName("end_time") val endTime: String = "",
    @SerializedName("check_points") val checkPoints: String = ""
) : Serializable, ReportItem {
    /**
     * The cell order must match getTitleItems: jobName first, then vehicle number under the object
     * title, then status, start time, end time and check points.
     */
    override fun getTableRowData() = arrayListOf(
        TableCell(jobName), TableCell(vehicleNo), TableCell(status), TableCell(startTime), TableCell(endTime),
        TableCell(checkPoints)
    )

    companion object {
        // Each title's last argument repeats the serialized key of the field in its column; only
        // check points is aligned to the end side.
        fun getTitleItems(context: Context, headers: List<Header>?) = arrayListOf(
            TitleItem(context.getString(R.string.`object`), 0, true, Gravity.START, "vehicle_number"),
            TitleItem(context.getString(R.string.status), 0, true, Gravity.START, "status"),
            TitleItem(context.getString(R.string.start_time), 0, true, Gravity.START, "start_time"),
            TitleItem(context.getString(R.string.end_time), 0, true, Gravity.START, "end_time"),
            TitleItem(context.getString(R.string.check_points), 0, true, Gravity.END, "check_points")
        )
    }
}
