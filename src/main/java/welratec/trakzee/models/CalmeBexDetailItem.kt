/*
 * Parses one checkpoint with Gson into a data class, so equals, hashCode and copy cover all ten
 * fields. It renders as a three-cell row: the checkpoint heads it, then estimated and actual
 * arrival sit under the two titles from getTitleItems. The departure, difference and halt fields
 * stay out of the row.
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

/** One checkpoint of a job's temperature detail: its arrival, departure and halt. */
data class CalmeBexDetailItem(
    @SerializedName("check_point") val checkPoint: String = "",
    @SerializedName("estimated_arrival") val estimatedArrival: String = "--",
    @SerializedName("actual_arrival") val actualArrival: String = "--",
    @SerializedName("difference") val difference: String = "",
    @SerializedName("estimated_departure") val estimatedDeparture: String = "--",
    @SerializedName("actual_departure") val actualDeparture: String = "--",
    @SerializedName("difference_departure") val differenceDeparture: String = "",
    @SerializedName("permissible_halt") val permissibleHalt: String = "",
    @SerializedName("actual_halt") val actualHalt: String = "",
    @SerializedName("halt_difference") val haltDifference: String = ""
) : Serializable, ReportItem {
    /**
     * A missing arrival shows "--", because the time fields default to it; a JSON without
     * actual_arrival fills that cell with "--", while a missing check_point leaves the first cell
     * empty.
     */
    override fun getTableRowData() =
        arrayListOf(TableCell(checkPoint), TableCell(estimatedArrival), TableCell(actualArrival))

    companion object {
        // This builder takes only a Context and no headers, unlike most of the title builders
        // here.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.estimated_arrival), 0, true, Gravity.START, "estimated_arrival"),
            TitleItem(context.getString(R.string.actual_arrival), 0, true, Gravity.START, "actual_arrival")
        )
    }
}
