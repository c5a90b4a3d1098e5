/*
 * Wraps a vehicle's load readings as Gson parses them: the outer item holds the list, and each
 * LoadData gives one row of the report table. Both are Serializable, and the outer item serializes
 * only while its LoadData elements stay Serializable.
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

/** A vehicle's load over the range, one reading per data interval. */
class LoadChartReportItem(
    @SerializedName("load_data") val loadData: ArrayList<LoadData> = arrayListOf()
) : Serializable {

    /** One reading: when it was taken and the load then. */
    class LoadData(
        @SerializedName("date") val date: String = "",
        @SerializedName("load") val load: String = ""
    ) : Serializable, ReportItem {

        /** The date heads the row; the load sits under its title. */
        override fun getTableRowData() = arrayListOf(TableCell(date), TableCell(load))

        companion object {
            // Only the load needs a title, and it is aligned to the end side.
            fun getTitleItems(context: Context, headers: List<Header>?) = arrayListOf(
                TitleItem(context.getString(R.string.load), 0, true, Gravity.END, "load")
            )
        }
    }
}
