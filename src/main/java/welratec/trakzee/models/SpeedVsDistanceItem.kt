/*
 * Gson fills a SpeedVsDistanceItem with one vehicle's distance in four speed bands, and the report
 * table turns it into a row of five cells. The vehicle number leads. The companion's four titles,
 * all end-aligned, cover the bands in the same order as the cells after it.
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

/** One vehicle's distance in the range, split by the speed it was driven at. */
class SpeedVsDistanceItem(
    @SerializedName("vehicle_no") val vehicleNo: String = "",
    @SerializedName("distance_0_40") val distance0To40: String = "",
    @SerializedName("distance_40_60") val distance40To60: String = "",
    @SerializedName("distance_60_80") val distance60To80: String = "",
    @SerializedName("distance_above_80") val distanceAbove80: String = ""
) : Serializable, ReportItem {

    /** The vehicle heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(vehicleNo), TableCell(distance0To40), TableCell(distance40To60), TableCell(distance60To80),
        TableCell(distanceAbove80)
    )

    companion object {
        // Each last argument equals the JSON key of the band it heads, e.g. "distance_40_60" over
        // distance40To60; keep cell and title order in step.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.speed_0_40), 0, true, Gravity.END, "distance_0_40"),
            TitleItem(context.getString(R.string.speed_40_60), 0, true, Gravity.END, "distance_40_60"),
            TitleItem(context.getString(R.string.speed_60_80), 0, true, Gravity.END, "distance_60_80"),
            TitleItem(context.getString(R.string.speed_above_80), 0, true, Gravity.END, "distance_above_80")
        )
    }
}
