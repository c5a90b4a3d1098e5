/*
 * Detail report screen for one vehicle's alternator voltage. It reads the vehicle, a redirect
 * screen id and a time range from the launching intent, then asks the presenter for detail rows. A
 * ReportTableAdapter shows those rows under title items built from the returned headers.
 * readIntentExtras has to run before loadData, because loadData reads the vehicle id, both
 * calendars and redirectScreenId that it fills.
 */
package welratec.trakzee.reports.alternatorvoltage

import base.BaseReportActivity
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel
import welratec.trakzee.models.Header
import za.TitleItem

class AlternatorVoltageDetailActivityNew :
    BaseReportActivity<AlternateVoltageDetailModel.ReportGraphData>() {

    /**
     * Empty until readIntentExtras copies it from the summary model; it is sent unchanged in the
     * detail request.
     */
    private var redirectScreenId = ""
    private var datePosition = 1
    /**
     * Nothing in this class changes it, so each request asks for the "Open" status.
     */
    private var statusFilter = "Open"

    override fun getPermissionId() = "2680"

    override fun getReportKey() = "battery_voltage_detail"

    override fun readIntentExtras() {
        intent?.let {
            // The cast throws if the extra is absent or holds another type, so the screen needs a
            // summary model to open.
            val obj = intent.getSerializableExtra("EngineTemperatureDetailData") as AlternatorVoltageSummaryModel
            obj.vehicleId.let { vehicleId -> setVehicleId(vehicleId) }
            obj.objectNumber.let { objectNumber -> setVehicleNumber(objectNumber) }
            redirectScreenId = obj.redirectScreenId

            // A missing "from" or "to" extra falls back to 0 ms, the start of the epoch.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
            setToolbarSubtitle(getVehicleNumber())
        }
    }

    override fun getReportId() = "2681"

    override fun getReportType() = "Detail"

    override fun createCardAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ) = ReportTableAdapter<AlternateVoltageDetailModel.ReportGraphData>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    fun bindGraphItem(item: AlternateVoltageDetailModel.ReportGraphData) {

    }

    override fun getReportTitle() = getString(R.string.alternator_voltage_detail)

    override fun getSubtitle() = getVehicleNumber()

    override fun getHeaderTitle() = getVehicleNumber()

    override fun loadData() {
        // The base loadData runs first, then the request sends both bounds as day-month-year text
        // with 24-hour time to the second.
        super.loadData()
        getPresenter().loadDetailReport(
            getSessionHelper().getUserId(),
            DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
            DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", toCalendar.time),
            getVehicleId().toString(),
            redirectScreenId,
            statusFilter,
            getSessionHelper().getCompanyId()
        )
    }

    /**
     * Closes the screen directly with finish() instead of the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getCornerText() = getString(R.string.time)
    override fun getTitleItems(headers: List<Header>) =
        AlternateVoltageDetailModel.ReportGraphData.getTitleItems(this, headers)
}
