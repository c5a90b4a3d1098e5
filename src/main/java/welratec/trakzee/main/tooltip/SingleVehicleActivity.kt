/*
 * Supplies ReportRowActivity with one row read from the intent and with the titles for the cells
 * after the first.
 */
package welratec.trakzee.main.tooltip

import android.view.Gravity
import app.ui.ReportRowActivity
import com.bpntrack.bpntrackv2.R
import reportmodel.ReportItem
import tabledata.TableCell
import welratec.trakzee.models.LiveTrackingModel
import za.TitleItem

/**
 * A vehicle of the live map, in its plainest form: the LiveTrackingModel handed under
 * "openTooltipModel", its number as the title, then its status, location and place (lat, lon).
 */
class SingleVehicleActivity : ReportRowActivity() {

    override fun getRowKey() = "openTooltipModel"

    override fun getRow(): ReportItem? {
        // rowKey is the key from getRowKey. A missing or differently typed extra yields null
        // instead of a cast failure.
        val vehicle = intent.getSerializableExtra(rowKey) as? LiveTrackingModel ?: return null
        return ReportItem {
            // The vehicle number comes first, then three cells in title order. A lat of 12.5 and a
            // lon of 77.6 become "12.5, 77.6".
            arrayListOf(TableCell(vehicle.vehicleNumber), TableCell(vehicle.vehicleStatus),
                TableCell(vehicle.location), TableCell("${vehicle.lat}, ${vehicle.lon}"))
        }
    }

    override fun getTitleItems() = listOf(R.string.status, R.string.location, R.string.place)
        .map { TitleItem(getString(it), 0, false, Gravity.START, null) }
}
