/*
 * Parses one waste announcement with Gson and lays it out as a four-cell row. The time heads the
 * row. getTitleItems titles message, priority and receivers in cell order, and takes its Context
 * from VTSApplication.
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

/** A waste announcement: its time, message, priority and receivers. */
class AnnouncementOverViewWasteItem : Serializable, ReportItem {
    @SerializedName("announcement_time") var announcementTime: String = ""
    @SerializedName("message") var message: String = ""
    @SerializedName("priority") var priority: String = ""
    /**
     * The list defaults to empty, so when receiver_names is missing the receivers cell shows "0".
     */
    @SerializedName("receiver_names") var receiverNames: ArrayList<String> = ArrayList()

    /**
     * receiverNames appears only as its size, so a list of two names shows "2".
     */
    override fun getTableRowData(): ArrayList<TableCell> = arrayListOf(
        TableCell(announcementTime), TableCell(message), TableCell(priority), TableCell(receiverNames.size.toString())
    )

    companion object {
        /** The columns under the time: message, priority and receivers. */
        fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
            val context = VTSApplication.getAppContext()
            return arrayListOf(
                TitleItem(context.getString(R.string.message), 200, true, Gravity.START, "message"),
                TitleItem(context.getString(R.string.priority), 0, true, Gravity.START, "priority"),
                TitleItem(context.getString(R.string.receiver), 0, false, Gravity.END, "receiver_names")
            )
        }
    }
}
