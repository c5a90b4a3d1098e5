/*
 * Parses one announcement with Gson into mutable properties and lays it out as a six-cell row.
 * subject heads the row and has no title. getTitleItems gives the five titles for the remaining
 * cells in the same order, and reads its Context from VTSApplication.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import reportmodel.ReportItem
import tabledata.TableCell
import welratec.trakzee.extra.VTSApplication
import za.TitleItem
import java.io.Serializable

/** An announcement: its subject, message, priority, date, web page and receivers. */
class AnnouncementOverViewItem : Serializable, ReportItem {
    @SerializedName("subject") var subject: String = ""
    @SerializedName("message") var message: String = ""
    @SerializedName("priority") var priority: String = ""
    @SerializedName("announcement_time") var announcementTime: String = ""
    /**
     * Only messageUrl is nullable; it defaults to null, so its cell is built from null when no URL
     * is sent.
     */
    @SerializedName("message_url") var messageUrl: String? = null
    @SerializedName("receiver_names") var receiverNames: ArrayList<String> = ArrayList()

    /**
     * The receivers cell shows a count, not names: a list of three gives "3" and an empty list
     * gives "0".
     */
    override fun getTableRowData(): ArrayList<TableCell> = arrayListOf(
        TableCell(subject), TableCell(message), TableCell(priority), TableCell(announcementTime),
        TableCell(messageUrl), TableCell(receiverNames.size.toString())
    )

    companion object {
        /** The columns under the subject: message, priority, time, URL and receivers. */
        fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
            val context = VTSApplication.getAppContext()
            // The URL and receiver titles pass false where the others pass true, and the receiver
            // count is aligned to the end.
            return arrayListOf(
                TitleItem(context.getString(R.string.message), 200, true, Gravity.START, "message"),
                TitleItem(context.getString(R.string.priority), 0, true, Gravity.START, "priority"),
                TitleItem(context.getString(R.string.announcement_time), 0, true, Gravity.START, "announcement_time"),
                TitleItem(context.getString(R.string.url), 0, false, Gravity.START, "message_url"),
                TitleItem(context.getString(R.string.receiver), 0, false, Gravity.END, "receiver_names")
            )
        }
    }
}
