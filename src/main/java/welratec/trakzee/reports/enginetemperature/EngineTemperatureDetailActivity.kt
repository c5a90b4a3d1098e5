/*
 * Shows an engine temperature detail table for one vehicle. readIntentExtras takes the vehicle id,
 * number and redirect screen id from an EngineTempretureSummaryModel extra and the time range from
 * "from"/"to" millisecond extras. loadData then sends these, with the range formatted as text, to
 * presenter.fetchEngineTemperature. Rows are ReportGraphData shown in a plain ReportTableAdapter
 * with no card adapter, and clicking a row does nothing.
 */
package welratec.trakzee.reports.enginetemperature

import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import table.ReportTableAdapter
import za.TitleItem
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.EngineTemperatureDetailModel
import welratec.trakzee.models.EngineTempretureSummaryModel
import welratec.trakzee.models.Header

class EngineTemperatureDetailActivity :
    BaseReportActivity<EngineTemperatureDetailModel.ReportGraphData>() {

    /**
     * Filled from the intent extra and passed unchanged to the fetch.
     */
    private var redirectScreenId = ""
    private var selectedDatePosition = 1
    /**
     * Always sent as "Open"; nothing in this class changes it.
     */
    private var status = "Open"

    override fun getReportTitle() = getString(R.string.engine_temperature_detail)
    override fun getSubtitle() = vehicleNumber
    override fun getHeaderTitle() = vehicleNumber
    override fun getReportKey() = "engine_temperature_detail"
    override fun getCornerText() = getString(R.string.time)

    override fun getPermissionId() = "2678"
    override fun getReportId() = "2679"

    override fun getTitleItems(headers: List<Header>) =
        EngineTemperatureDetailModel.ReportGraphData.getTitleItems(this, headers)

    override fun createCardAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<EngineTemperatureDetailModel.ReportGraphData> =
        ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)


    override fun loadData() {
        super.loadData()
        // Both ends use day-month-year and 24-hour time, so 9:05 p.m. is sent as 21:05:00 after
        // the date.
        presenter.fetchEngineTemperature(
            reportFilter.vehicleGroupId,
            DateFormatter.format(
                "dd-MM-yyyy HH:mm:ss",
                fromCalendar.time
            ),
            DateFormatter.format(
                "dd-MM-yyyy HH:mm:ss",
                toCalendar.time
            ),
            vehicleId.toString(),
            redirectScreenId,
            status,
            reportFilter.statusFilter
        )

    }

    override fun getReportType() = "Detail"


    override fun onItemClick(data: EngineTemperatureDetailModel.ReportGraphData) {

    }

    override fun readIntentExtras() {
        intent?.let {
            val data: EngineTempretureSummaryModel =
                intent.getSerializableExtra("EngineTemperatureData") as EngineTempretureSummaryModel
            vehicleId = data.vehicleId
            vehicleNumber = data.objectNumber
            redirectScreenId = data.redirectScreenId
            // A missing "from" or "to" extra gives 0, which is the epoch start, not the current
            // time.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0L)
            toCalendar.timeInMillis = it.getLongExtra("to", 0L)
            selectedDatePosition = intent.getIntExtra("datePosition", 1)
            setToolbarTitle(vehicleNumber)
        }
    }
}
