/*
 * Shows a table of temperature detail rows for one object picked on a summary screen, built on
 * BaseReportActivity. readIntentExtras takes a MasterTemperatureSummaryItem from the intent,
 * passes its entity id to setVehicleId, and keeps its object id, name, port and units. loadData
 * then asks the presenter for detail rows between fromCalendar and toCalendar for that vehicle id.
 * A tapped row opens TemperatureDetailSummaryActivity with the row and this object's id and name.
 * Title text and the load request depend on readIntentExtras having run first; until then
 * objectName is empty.
 */
package welratec.trakzee.reports.temperature

import android.content.Intent
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import za.TitleItem
import table.ReportTableAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureSummaryItem

class TemperatureDetailActivity : BaseReportActivity<MasterTemperatureDetailItem>() {

    override fun getReportTitle(): String = getString(R.string.temperature_detail)

    override fun getReportType(): String = "Detail"

    override fun getSubtitle(): String {
        return objectName
    }

    override fun getHeaderTitle(): String = objectName

    /**
     * The Nothing? return type allows only null, so this screen supplies no card adapter and
     * relies on the table adapter below.
     */
    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return MasterTemperatureDetailItem.getTitleItems(this, headers)
    }

    override fun onItemClick(item: MasterTemperatureDetailItem) {
        // These extra keys must match the ones TemperatureDetailSummaryActivity.readIntentExtras
        // reads: the row under "temperatureDetailData", objectId under "vehicleId" and objectName
        // under "vehicleNo".
        startActivity(
            Intent(this, TemperatureDetailSummaryActivity::class.java)
                .putExtra("temperatureDetailData", item)
                .putExtra("vehicleId", objectId)
                .putExtra("vehicleNo", objectName)
        )
    }

    override fun getReportKey(): String {
        return "temperature_detail"
    }

    override fun getReportId(): String {
        return "2669"
    }

    override fun getCornerText(): String {
        return getString(R.string.start_date_time)
    }

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<MasterTemperatureDetailItem> {
        return ReportTableAdapter(tableLayout, titleItems, bottomTextItems, cornerText)
    }

    private var datePosition: Int = 1

    /**
     * objectId and objectName stay empty until readIntentExtras copies them from the summary item.
     */
    private var objectId: String = ""
    private var objectName: String = ""
    private var portId: Int = 0
    private var temperatureUnit: String = ""
    /**
     * This is lateinit, so reading it before readIntentExtras assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var distanceUnit: String

    override fun loadData() {
        // getVehicleId() returns the entity id that readIntentExtras passed to setVehicleId.
        presenter.loadTemperatureDetail(
            fromCalendar,
            toCalendar,
            getVehicleId(),
            "2669"
        )
    }

    override fun onBackPressed() {
        finish()
    }

    override fun readIntentExtras() {
        if (intent != null) {
            // The cast is non-nullable, so it throws if the extra is absent or holds another type.
            val item = intent.getSerializableExtra("temperatureSummaryData") as MasterTemperatureSummaryItem
            setVehicleId(item.entityId)
            objectId = item.objectId
            objectName = item.objectName
            portId = item.portId
            temperatureUnit = item.temperatureUnit
            distanceUnit = item.distanceUnit
            // If the intent has no "datePosition" extra, the value falls back to 1.
            datePosition = intent.getIntExtra("datePosition", 1)

        }
    }

    override fun getPermissionId(): String = "2669"
}
