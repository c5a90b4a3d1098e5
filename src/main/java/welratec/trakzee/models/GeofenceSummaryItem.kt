/*
 * Turns one geofence summary record into a report table row. getTableRowData yields four cells
 * with the name first, while getTitleItems yields three titles for the cells after it. Each title
 * is tagged with the JSON key of the field it heads, so the two lists must be changed together.
 */
package welratec.trakzee.models

import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import reportmodel.ReportItem
import tabledata.TableCell
import welratec.trakzee.extra.VTSApplication
import za.TitleItem

/** One geofence of the user's companies: its name, shape, company and branch. */
class GeofenceSummaryItem(
    @SerializedName("geofence_id") val geofenceId: Int = 0,
    @SerializedName("geofence_name") val geofenceName: String = "",
    @SerializedName("geofence_type") val geofenceType: String = "",
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("branch_name") val branchName: String = ""
) : Serializable, ReportItem {

    /** The name heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(geofenceName), TableCell(geofenceType), TableCell(companyName), TableCell(branchName))

    companion object {
        // Captions come from the application context held by VTSApplication, not from a caller's
        // Context, so they are resolved from its resources at each call.
        fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
            val context = VTSApplication.getAppContext()
            return arrayListOf(
                TitleItem(context.getString(R.string.geofence_type), 0, true, Gravity.START, "geofence_type"),
                TitleItem(context.getString(R.string.company), 0, true, Gravity.START, "company_name"),
                TitleItem(context.getString(R.string.branch), 0, true, Gravity.START, "branch_name")
            )
        }
    }
}
