/*
 * Maps one vehicle's loading and unloading counts from the answer into a report row. The counts
 * arrive as strings and are shown as given; the vehicle number labels the row, and the vehicle id
 * read into pId appears in no cell.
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

/** One vehicle of the loading/unloading summary: how often it was loaded and unloaded in the range. */
class LoadingUnloadingSummaryItem(
    @SerializedName("vehicle_id") val pId: String = "",
    @SerializedName("vehicle_no") val vehicle: String = "",
    @SerializedName("loading_count") val loadingCount: String = "",
    @SerializedName("unloading_count") val unloadingCount: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicle), TableCell(loadingCount), TableCell(unloadingCount))

    companion object {
        // Both count titles are aligned to the end side, and their order must match loadingCount
        // then unloadingCount in the row.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.loading_count), 0, true, Gravity.END, "loading_count"),
            TitleItem(context.getString(R.string.unloading_count), 0, true, Gravity.END, "unloading_count")
        )
    }
}
