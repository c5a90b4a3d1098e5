package welratec.trakzee.reports.alternatorvoltage

import basereport.BaseReportActivity
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import reporttable.ReportTableAdapter
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.AlternateVoltageDetailModel
import welratec.trakzee.models.AlternatorVoltageSummaryModel

/**
 * Detail screen for one vehicle's alternator voltage, opened from the summary report; rows are
 * ReportGraphData and there is no empty-item type.
 */
class AlternatorVoltageDetailActivityNew :
    BaseReportActivity<AlternateVoltageDetailModel.ReportGraphData, Void>() {

    private var redirectScreenId = ""
    private var datePosition = 1
    private var statusFilter = "Open"

    override fun getModuleId() = "2680"

    override fun getEmptyItem(): Void? = null

    override fun getReportKey() = "battery_voltage_detail"

    override fun readIntentExtras() {
        intent?.let {
            // The cast throws if the extra is missing or of another type, so callers must always
            // put an AlternatorVoltageSummaryModel under this key.
            val obj = intent.getSerializableExtra("EngineTemperatureDetailData") as AlternatorVoltageSummaryModel
            obj.vehicleId.let { vehicleId -> setVehicleId(vehicleId) }
            obj.objectNumber.let { objectNumber -> setObjectNumber(objectNumber) }
            redirectScreenId = obj.redirectScreenId

            // A missing extra yields 0, which sets the calendar to the epoch rather than leaving
            // its current time.
            getFromCalendar().timeInMillis = it.getLongExtra("from", 0)
            getToCalendar().timeInMillis = it.getLongExtra("to", 0)
            // Kept from the intent but not read anywhere in this class.
            datePosition = intent.getIntExtra("datePosition", 1)
            setToolbarSubtitle(getObjectNumber())
        }
    }

    override fun getReportCode() = "2681"

    override fun getReportType() = "Detail"

    override fun createTableData(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<ReportTitleItem>,
        bottomTextItems: ArrayList<AlternateVoltageDetailModel.ReportGraphData>,
        cornerText: String
    ) = ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    /**
     * Intentionally empty: this report shows only the table, so there is no graph item to bind.
     */
    override fun bindGraphItem(item: AlternateVoltageDetailModel.ReportGraphData) {

    }

    override fun getTitleText() = getString(R.string.alternator_voltage_detail)

    override fun getSubtitle() = getObjectNumber()

    override fun getExportTitle() = getObjectNumber()

    /**
     * The super call must run before the request so the base class can prepare its loading state.
     */
    override fun loadReport() {
        super.loadReport()
        // Both dates use the same pattern, e.g. 05-03-2024 14:30:00; the day comes before the
        // month.
        getReportViewModel().loadDetailReport(
            getSessionHelper().getUserId(),
            DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getFromCalendar().time),
            DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", getToCalendar().time),
            getVehicleId().toString(),
            redirectScreenId,
            statusFilter,
            getSessionHelper().getCompanyId()
        )
    }

    /**
     * Closes the screen directly instead of running the base back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getTimeColumnTitle() = getString(R.string.time)
    override fun createTitleItems(headers: List<Header>) =
        AlternateVoltageDetailModel.ReportGraphData.getTitleItems(this, headers)
}
