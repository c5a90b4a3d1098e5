/*
 * Shows the fuel event detail rows for one vehicle as a report table, and opens a map for a tapped
 * row. The base report screen calls readIntentExtras, which unpacks the summary row, vehicle and
 * time range handed in by the caller. loadData then asks the presenter for that vehicle's rows
 * over the range. Taps reach the onItemClick overloads through the FixTableAdapter built here, and
 * both reuse the vehicle fields of itemSummary.
 */
package welratec.trakzee.reports.alvatec

import android.content.Intent
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.AlvaTecDetailItem
import welratec.trakzee.models.AlvaTecSummaryItem
import ug.FixTableAdapter
import table.ReportTableAdapter
import reportmodel.ReportItem
import base.BaseReportActivity
import welratec.trakzee.models.Header
import za.TitleItem

class AlvaTecDetail : BaseReportActivity<AlvaTecDetailItem>(), FixTableAdapter.OnItemClickListener {

    // The base's slots, given by this screen's properties of the same meaning.
    override fun getPermissionId() = moduleId
    override fun getReportId() = reportCode
    override fun getCornerText() = actionTitle
    override fun getSubtitle() = vehicleNoText
    override fun getHeaderTitle() = headerText
    override fun createCardAdapter() = emptyContent

    private val moduleId: String
        get() = "1447"

    private val reportCode: String
        get() = "1448"

    override fun getReportKey(): String
        = "fuel_event_detail"


    private val actionTitle: String
        get() = getString(R.string.action)

    /**
     * Empty until readIntentExtras copies the summary's vehicleId, so a load with no intent sends
     * an empty id.
     */
    private var vehicleId = ""

    /**
     * Nothing in this class reassigns status, so every request sends "Open".
     */
    private var status = "Open"

    private var vehicleNo = ""

    /**
     * Set only in readIntentExtras when an intent exists; both click paths read it, and Kotlin
     * throws if it is still unset.
     */
    lateinit var itemSummary: AlvaTecSummaryItem

  

    /**
     * Passing this as the listener is what routes row taps to onItemClick.
     */
    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<AlvaTecDetailItem> {
        return FixTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    private val vehicleNoText: String
        get() = vehicleNo

    /**
     * Returns vehicleNo, like vehicleNoText, so header and subtitle show the same text, which
     * stays empty until readIntentExtras runs.
     */
    private val headerText: String?
        get() = vehicleNo

    /**
     * Always null, so createCardAdapter gives the base no card adapter.
     */
    private val emptyContent: Nothing?
        get() = null

    override fun getReportTitle(): String {
        return getString(R.string.fuel_event_detail)
    }

    override fun getReportType(): String {
        return "Detail"
    }

    /**
     * The headers argument is ignored; the columns come from AlvaTecDetailItem alone.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AlvaTecDetailItem.getTitleItems(this)
    }

    override fun readIntentExtras() {
        if (intent != null) {
            // A missing extra or one of another type makes this cast throw.
            itemSummary =
                intent.getSerializableExtra("alvaTecSummaryData") as AlvaTecSummaryItem
            // Missing "from" or "to" extras fall back to 0 milliseconds.
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0)
            vehicleNo = itemSummary.vehicleNo
            vehicleId = itemSummary.vehicleId.toString()
            setVehicleNumber(itemSummary.vehicleNo)
        }
    }

    override fun loadData() {
        super.loadData()
        // Runs after super.loadData. The range goes out as day-month-year with a 24-hour clock and
        // seconds, and status is the last argument.
        presenter.loadData(
            vehicleId,
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
            DateFormatter.format("dd-MM-yyyy HH:mm:ss", toCalendar.time),
            status,
        )
    }

    /**
     * A null item is ignored, and without a network connection a message is shown instead of the
     * map.
     */
    fun openMapForItem(item: AlvaTecDetailItem?) {
        if (item != null) {
            if (hasNetwork()) {
                // Here the "from" and "to" keys carry the row's lat and lng rather than times. The
                // map screen reads only "alvaTecDetailData" and "vehicleNo".
                startActivity(
                    Intent(this, AlvaTecMapActivity::class.java)
                        .putExtra("alvaTecDetailData", item)
                        .putExtra("vehicleId", itemSummary.vehicleId)
                        .putExtra("vehicleNo", itemSummary.vehicleNo)
                        .putExtra("from", item.lat)
                        .putExtra("to", item.lng)
                )
            } else {
                showNoNetworkMessage()
            }
        }
    }

    override fun onItemClick(item: ReportItem?) {
        // Rows handed over by the table are cast to AlvaTecDetailItem, so any other ReportItem
        // type throws here.
        openMapForItem(item as AlvaTecDetailItem?)
    }

    /**
     * Unlike the ReportItem overload, this one opens the map straight away, with no network check.
     */
    override fun onItemClick(item: AlvaTecDetailItem) {
        startActivity(
            Intent(this, AlvaTecMapActivity::class.java)
                .putExtra("alvaTecDetailData", item)
                .putExtra("vehicleId", itemSummary.vehicleId)
                .putExtra("vehicleNo", itemSummary.vehicleNo)
                .putExtra("from", item.lat)
                .putExtra("to", item.lng)
        )
    }
}
