/*
 * Maps one row of the newer tyre report and turns it into report cells, with the same fields as
 * LanraRioItem but led by the object. The four titles cover the second to fifth cells, so tyre
 * serial, position, type and status sit under them and the object number labels the row.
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

/** A tyre's status in the newer report: the object, the tyre on it and its position, type and status. */
class LanraRioNewItem(
    @SerializedName("object_no") val objectNo: String = "",
    @SerializedName("tire_serial_no") val tireSerialNo: String = "",
    @SerializedName("position") val position: String = "",
    @SerializedName("tire_type") val tireType: String = "",
    @SerializedName("status") val status: String = ""
) : Serializable, ReportItem {

    /** The object heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(objectNo), TableCell(tireSerialNo), TableCell(position), TableCell(tireType), TableCell(status))

    companion object {
        // The first title is the tyre serial number here, not the object as in LanraRioItem,
        // because the cell order is swapped; keep this list and the row in step.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.tire_serial_no), 0, true, Gravity.START, "tire_serial_no"),
            TitleItem(context.getString(R.string.tire_position), 0, true, Gravity.START, "position"),
            TitleItem(context.getString(R.string.tire_type), 0, true, Gravity.START, "tire_type"),
            TitleItem(context.getString(R.string.tire_status), 0, true, Gravity.START, "status")
        )
    }
}
