/*
 * Holds one checkpoint of a job from JSON and turns it into a five-cell table row whose last four
 * cells pair with the companion's four titles.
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

/**
 * One checkpoint of a job in today's job summary: its status, name, place, when it was reached,
 * its point type ("poi" or a geofence) and position; show_map is the column of its map pin.
 */
class RaldeViaDetailItem(
    @SerializedName("status") val status: String = "",
    @SerializedName("checkpoint") val checkpoint: String = "",
    @SerializedName("location") val location: String = "",
    @SerializedName("reached_time") val reachedTime: String = "",
    @SerializedName("point_type") val pointType: String? = null,
    @SerializedName("lat") val lat: Double = 0.0,
    @SerializedName("lon") val lon: Double = 0.0
) : Serializable, ReportItem {
    /**
     * The fifth cell is empty text because show_map has no JSON field, so the map column gets no
     * value from this row; lat and lon stay out of the row.
     */
    override fun getTableRowData() = arrayListOf(
        TableCell(status), TableCell(checkpoint), TableCell(location), TableCell(reachedTime), TableCell("")
    )

    companion object {
        // All four titles align to the start except the map column, which is centred.
        fun getTitleItems(context: Context, headers: List<Header>?) = arrayListOf(
            TitleItem(context.getString(R.string.check_points), 0, true, Gravity.START, "checkpoint"),
            TitleItem(context.getString(R.string.location), 0, true, Gravity.START, "location"),
            TitleItem(context.getString(R.string.reached_time), 0, true, Gravity.START, "reached_time"),
            TitleItem(context.getString(R.string.map), 0, true, Gravity.CENTER, "show_map")
        )
    }
}
