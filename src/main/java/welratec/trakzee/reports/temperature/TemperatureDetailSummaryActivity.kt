/*
 * Second-level temperature screen, opened when a row is tapped in TemperatureDetailActivity.
 * readIntentExtras reads that detail row and the vehicle id and name sent with it, then passes the
 * row's entity id to setVehicleId. loadData requests detail-summary rows for that id over the base
 * date range. JobDetailTableAdapter renders the rows, and tapping a row does nothing.
 */
package welratec.trakzee.reports.temperature

import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import za.TitleItem
import table.ReportTableAdapter
import tableadapters.JobDetailTableAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.MasterTemperatureDetailItem
import welratec.trakzee.models.MasterTemperatureDetailSummaryItem

class TemperatureDetailSummaryActivity : BaseReportActivity<MasterTemperatureDetailSummaryItem>() {

    override fun getReportTitle(): String = getString(R.string.temperature_detail)

    override fun getReportType(): String = "Detail"

    override fun getSubtitle(): String {
        // vehicleNo comes from the "vehicleNo" extra and is empty when that extra is missing.
        return vehicleNo
    }

    override fun getHeaderTitle(): String = vehicleNo

    override fun createCardAdapter(): Nothing? {
        return null
    }

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        // Column titles here are built from the item type and context alone; the headers argument
        // is not passed on.
        return MasterTemperatureDetailSummaryItem.getTitleItems(this, )
    }

    override fun onItemClick(item: MasterTemperatureDetailSummaryItem) {

    }

    override fun getReportKey(): String {
        return "temperature_summary_detail"
    }

    override fun getReportId(): String {
        return "1612"
    }

    override fun getCornerText(): String {
        return getString(R.string.master_time)
    }

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<MasterTemperatureDetailSummaryItem> {
        // JobDetailTableAdapter is returned as a ReportTableAdapter, so it has to be a subtype of
        // it.
        return JobDetailTableAdapter(tableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * This is lateinit and is assigned only inside the intent?.let block, so it stays unset when
     * the intent is null.
     */
    private lateinit var date: String
    private var portId: Int = 0
    private var vehicleId: String = ""
    private val status = "Open"
    private var dateTime: String = ""
    private var vehicleNo: String = ""
    private var remark: String = ""
    private var comment: String = ""

    override fun loadData() {
        presenter.loadTemperatureDetailSummary(
            fromCalendar,
            toCalendar,
            getVehicleId(),
            "1612"
        )
    }

    override fun onBackPressed() {
        finish()
    }

    override fun readIntentExtras() {
        intent?.let {
            val item = it.getSerializableExtra("temperatureDetailData") as MasterTemperatureDetailItem
            date = item.date
            setVehicleId(item.entityId)
            portId = item.portId
            // This field holds the sender's objectId and is separate from the base vehicle id that
            // getVehicleId() returns, which comes from item.entityId.
            vehicleId = it.getStringExtra("vehicleId") ?: ""
            vehicleNo = it.getStringExtra("vehicleNo") ?: ""
            dateTime = item.date
        }
    }

    override fun getPermissionId(): String = "1612"
}
