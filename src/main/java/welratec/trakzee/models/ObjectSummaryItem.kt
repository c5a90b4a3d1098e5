/*
 * Holds one town's object counts from the summary report and turns them into a table row; the
 * companion gives the matching column titles, one for each count.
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

/** One town of the object summary: how many objects it has, and how many of them run, idle, stop or are inactive. */
class ObjectSummaryItem(
    @SerializedName("town") val town: String = "",
    @SerializedName("total") val total: Int = 0,
    @SerializedName("running") val running: Int = 0,
    @SerializedName("idle") val idle: Int = 0,
    @SerializedName("stop") val stop: Int = 0,
    @SerializedName("inactive") val inactive: Int = 0
) : Serializable, ReportItem {

    /** The town heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(town), TableCell(total.toString()), TableCell(running.toString()), TableCell(idle.toString()),
        TableCell(stop.toString()), TableCell(inactive.toString())
    )

    companion object {
        // The five titles run in the same order as the five counts after the town: total, running,
        // idle, stop, inactive. The stop column is labelled with the stoppage string but keyed
        // "stop", its JSON name. The counts are Ints written with toString, and because every
        // parameter has a default, a count missing from the JSON shows as "0".
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.total), 0, true, Gravity.END, "total"),
            TitleItem(context.getString(R.string.running), 0, true, Gravity.END, "running"),
            TitleItem(context.getString(R.string.idle), 0, true, Gravity.END, "idle"),
            TitleItem(context.getString(R.string.stoppage), 0, true, Gravity.END, "stop"),
            TitleItem(context.getString(R.string.inactive), 0, true, Gravity.END, "inactive")
        )
    }
}
