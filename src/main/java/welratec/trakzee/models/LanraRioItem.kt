/*
 * Maps one tyre status row from the answer and turns it into report cells. getTitleItems gives
 * four titles for the five cells of getTableRowData, so the tyre serial number labels the row, and
 * object, position, type and status fall under the titles in that order.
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

/** A tyre's status: the tyre, the object and position it is on, its type and status. */
class LanraRioItem(
    @SerializedName("tire_serial_no") val tireSerialNo: String = "",
    @SerializedName("object_no") val objectNo: String = "",
    @SerializedName("position") val position: String = "",
    @SerializedName("tire_type") val tireType: String = "",
    @SerializedName("status") val status: String = ""
) : Serializable, ReportItem {

    /** The tyre heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(tireSerialNo), TableCell(objectNo), TableCell(position), TableCell(tireType), TableCell(status))

    companion object {
        // Adding or moving a title needs the same change in getTableRowData, or cells slide under
        // the wrong headings; each key matches a field's serialized name.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.object_no), 0, true, Gravity.START, "object_no"),
            TitleItem(context.getString(R.string.tire_position), 0, true, Gravity.START, "position"),
            TitleItem(context.getString(R.string.tire_type), 0, true, Gravity.START, "tire_type"),
            TitleItem(context.getString(R.string.tire_status), 0, true, Gravity.START, "status")
        )
    }
}
