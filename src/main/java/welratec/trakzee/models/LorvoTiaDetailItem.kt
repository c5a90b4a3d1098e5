/*
 * Maps one battery charge or discharge event from the answer into a report row, keeping the date
 * and battery level as the strings sent.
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

/** One charge or discharge of a vehicle's battery: which, when, and the battery level then. */
class LorvoTiaDetailItem(
    @SerializedName("event_name") val eventName: String = "",
    @SerializedName("date") val date: String = "",
    @SerializedName("battery") val battery: String = ""
) : Serializable, ReportItem {

    /** The event heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(eventName), TableCell(date), TableCell(battery))

    companion object {
        // The date title passes 160 and false, the battery title passes 0 and true, and battery is
        // aligned to the end side; keys match the serialized names.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.date), 160, false, Gravity.START, "date"),
            TitleItem(context.getString(R.string.battery), 0, true, Gravity.END, "battery")
        )
    }
}
