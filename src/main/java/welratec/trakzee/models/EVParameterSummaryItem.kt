/*
 * The row is the time cell followed by one cell per value, and the titles come one per DefaultItem
 * passed in. The nth value therefore sits under the nth parameter only while the values keep the
 * order of the list given to getTitleItems.
 */
package welratec.trakzee.models

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem

/**
 * One reading of the vehicle's EV parameters: its time, then the value of each parameter asked
 * for, in the order of the parameter ids sent.
 */
class EVParameterSummaryItem(
    @SerializedName("date_time") val dateTime: String = "",
    @SerializedName("values") val values: List<String> = emptyList()
) : Serializable, ReportItem {

    /** The time heads the row; the values follow, one under each parameter's title. */
    override fun getTableRowData() = ArrayList(listOf(TableCell(dateTime)) + values.map { TableCell(it) })

    /**
     * For example, parameters with id 3 named "Voltage" and id 7 named "Current" give titles keyed
     * "3" and "7". A reading with values "48.2" and "10" then becomes the cells time, "48.2",
     * "10".
     */
    companion object {
        /** A title per parameter chosen, keyed by its id. */
        fun getTitleItems(activity: FragmentActivity, headers: List<Header>, parameters: ArrayList<DefaultItem>) =
            ArrayList(parameters.map { TitleItem(it.name, 0, false, Gravity.END, it.id.toString()) })
    }
}
