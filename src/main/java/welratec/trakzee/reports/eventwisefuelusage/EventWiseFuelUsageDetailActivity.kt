package welratec.trakzee.reports.eventwisefuelusage

import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import report.BaseReportActivity
import tableadapter.ReportTableAdapter
import tableitem.TitleItem
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.EventWiseFuelUsageDetailModel
import welratec.trakzee.models.EventWiseFuelUsageSummaryModel
import welratec.trakzee.models.Header

class EventWiseFuelUsageDetailActivity :
    BaseReportActivity<EventWiseFuelUsageDetailModel>() {

    /**
     * Kept as a string because the fetch call sends it as text; "0" stays in use only when no
     * summary extra is read.
     */
    private var selectedVehicleId = "0"
    private var objectNumber = ""
    private var status = "Open"

    override fun getToolbarTitle() = getString(R.string.event_wise_fuel_usage_detail)
    override fun getSubtitle() = vehicleNo
    override fun getHeaderSubtitle() = vehicleNo
    override fun getReportKey() = "event_wise_fuel_usage_detail"
    override fun getFirstColumnTitle() = getString(R.string.event)

    override fun getPermissionId() = "2576"
    override fun getScreenId() = "2580"

    override fun createTitleItems(headers: List<Header>) =
        EventWiseFuelUsageDetailModel.getTitleItems(this)

    override fun createSummaryAdapter() = null

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<EventWiseFuelUsageDetailModel> =
        ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)


    override fun fetchData() {
        super.fetchData()
        presenter.fetchEventWiseFuelUsage(
            reportFilter.vehicleGroupId,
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
            reportFilter.statusFilter
        )

    }

    override fun getTabName() = "Detail"


    override fun onReportItemClick(model: EventWiseFuelUsageDetailModel) {

    }

    override fun readIntentExtras() {
        intent?.let {
            val data: EventWiseFuelUsageSummaryModel =
                intent.getSerializableExtra("EventWiseFuelUsage") as EventWiseFuelUsageSummaryModel
            selectedVehicleId = data.vehicleId.toString()
            objectNumber = data.objectNumber
            // The object number feeds both objectNumber and vehicleNo, and vehicleNo is what the
            // toolbar subtitle and header show.
            vehicleNo = data.objectNumber
            // Missing "from" or "to" extras default to 0 ms, the epoch.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0L)
            toCalendar.timeInMillis = it.getLongExtra("to", 0L)
        }
    }
}
