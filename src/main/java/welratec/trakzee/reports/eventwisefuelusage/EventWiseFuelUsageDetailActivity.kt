/*
 * Shows event-wise fuel usage for one vehicle as a table. readIntentExtras reads the vehicle from
 * an EventWiseFuelUsageSummaryModel extra and the range from "from"/"to" extras. loadData asks
 * presenter.fetchEventWiseFuelUsage for that range, with the inherited datePosition, a fixed
 * "Open" status and the session user id. prepareData keeps only the summary models in the response
 * and wraps each one in a detail row. Any other response becomes an empty list, so the table shows
 * nothing instead of failing.
 */
package welratec.trakzee.reports.eventwisefuelusage

import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import table.ReportTableAdapter
import za.TitleItem
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.Header

class EventWiseFuelUsageDetailActivity :
    BaseReportActivity<EventWiseFuelUsageDetailModel>() {

    /**
     * Kept as a string because the fetch takes the id as text; it stays "0" until readIntentExtras
     * runs.
     */
    private var selectedVehicleId = "0"
    private var objectNumber = ""
    /**
     * Always sent as "Open"; nothing in this class changes it.
     */
    private var status = "Open"

    override fun getReportTitle() = getString(R.string.event_wise_fuel_usage_detail)
    override fun getSubtitle() = vehicleNumber
    override fun getHeaderTitle() = vehicleNumber
    override fun getReportKey() = "event_wise_fuel_usage_detail"
    override fun getCornerText() = getString(R.string.event)

    override fun getPermissionId() = "2576"
    override fun getReportId() = "2580"

    /**
     * The server headers are ignored, so the column titles come only from the model.
     */
    override fun getTitleItems(headers: List<Header>) =
        EventWiseFuelUsageDetailModel.getTitleItems(this)

    override fun createCardAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<EventWiseFuelUsageDetailModel> =
        ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)


    override fun loadData() {
        super.loadData()
        // The range is formatted as day-month-year with 24-hour time, the same format the engine
        // temperature detail uses.
        presenter.fetchEventWiseFuelUsage(
            datePosition,
            DateFormatter.format(
                "dd-MM-yyyy HH:mm:ss",
                fromCalendar.time
            ),
            DateFormatter.format(
                "dd-MM-yyyy HH:mm:ss",
                toCalendar.time
            ),
            selectedVehicleId,
            status,
            getSessionHelper().userId
        )

    }

    override fun getReportType() = "Detail"

    /** The request is the summary's, for this vehicle: each of its rows is shown under its event. */
    override fun prepareData(data: Any?) =
        ArrayList((data as? List<*>).orEmpty().filterIsInstance<EventWiseFuelUsageSummaryModel>().map { EventWiseFuelUsageDetailModel(it) })


    override fun onItemClick(model: EventWiseFuelUsageDetailModel) {

    }

    override fun readIntentExtras() {
        intent?.let {
            val data: EventWiseFuelUsageSummaryModel =
                intent.getSerializableExtra("EventWiseFuelUsage") as EventWiseFuelUsageSummaryModel
            selectedVehicleId = data.vehicleId.toString()
            objectNumber = data.objectNumber
            vehicleNumber = data.objectNumber
            // A missing "from" or "to" extra gives 0, which is the epoch start.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0L)
            toCalendar.timeInMillis = it.getLongExtra("to", 0L)
        }
    }
}
