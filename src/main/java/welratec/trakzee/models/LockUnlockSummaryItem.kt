/*
 * Maps one vehicle's lock and unlock counts into a report row, keeping the counts as the strings
 * the answer sends. The vehicle number labels the row; the vehicle id lands in entityId and is not
 * shown.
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

/** One vehicle of the lock/unlock summary: how often it was locked and unlocked in the range. */
class LockUnlockSummaryItem(
    @SerializedName("vehicle_id") val entityId: String = "",
    @SerializedName("vehicle_no") val vehicle: String = "",
    @SerializedName("lock_count") val lockCount: String = "",
    @SerializedName("unlock_count") val unlockCount: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(TableCell(vehicle), TableCell(lockCount), TableCell(unlockCount))

    companion object {
        // Two end-aligned titles, lock count then unlock count, in the order of the cells after
        // the vehicle.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.lock_count), 0, true, Gravity.END, "lock_count"),
            TitleItem(context.getString(R.string.unlock_count), 0, true, Gravity.END, "unlock_count")
        )
    }
}
