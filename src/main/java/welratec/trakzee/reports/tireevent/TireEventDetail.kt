/*
 * Lists the events recorded for one tire that was picked on a summary screen. readIntentExtras
 * reads the TireEventSummaryItem and copies the from/to milliseconds into the base calendars. It
 * also sets a text colour on the table's vertical headers. loadData asks the presenter for events
 * using the summary's tireId and the current report filters, so it needs readIntentExtras to have
 * run first. Unlike the temperature screens, this one supplies a card adapter and a shimmer
 * layout.
 */
package welratec.trakzee.reports.tireevent

import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import listadapters.TireEventAdapter
import base.BaseReportActivity
import za.TitleItem
import table.ReportTableAdapter
import welratec.trakzee.models.Header
import welratec.trakzee.models.TireEventDetailItem
import welratec.trakzee.models.TireEventSummaryItem

class TireEventDetail : BaseReportActivity<TireEventDetailItem>() {

    private var filterText = ""
    /**
     * This is lateinit and assigned in readIntentExtras; loadData reads tireId from it.
     */
    lateinit var itemSummary: TireEventSummaryItem

    override fun getReportTitle(): String = getString(R.string.TIRE_EVENT_DETAIL)
    override fun getReportType(): String = "Detail"

    override fun getSubtitle(): String = getVehicleNumber()
    override fun getHeaderTitle(): String = getString(R.string.tier_event_detail)

    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return TireEventDetailItem.getTitleItems(this, headers)
    }

    override fun getReportKey(): String {
        return "tire_event_detail"
    }

    override fun getReportId(): String {
        return "2672"
    }

    override fun getCornerText(): String {
        return getString(R.string.event)
    }

    override fun createTableAdapter(
        tableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<TireEventDetailItem> {
        return ReportTableAdapter(tableLayout, titleItems, bottomTextItems,cornerText)
    }

    /**
     * This screen returns a real card adapter, unlike the temperature screens, which return null.
     */
    override fun createCardAdapter() = TireEventAdapter(this)

    override fun onItemClick(item: TireEventDetailItem) {
    }

    override fun loadData() {
        presenter.loadTireEventDetail(
            itemSummary.tireId,
            getReportFilters()
        )
    }

    /**
     * The pair holds the shimmer item layout and the number 5, which are passed to the base class
     * together.
     */
    override fun getShimmerLayout(): Pair<Int, Int> = Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)

    override fun readIntentExtras() {
        itemSummary = intent.getSerializableExtra("tireEventData") as TireEventSummaryItem
        // A missing "from" or "to" extra defaults to 0L, which sets that calendar to the epoch.
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0L)

        // The safe call skips setting the binder if the table adapter does not exist yet. The
        // lambda ignores the item and images and only colours each header's text view.
        getTableAdapter()?.setVerticalHeaderBinder { item, textView, imageView, arrowImage ->
            textView.setTextColor(
                ContextCompat.getColor(
                    this@TireEventDetail,
                    R.color.colorThemeFont
                )
            )
        }
    }

    override fun getPermissionId(): String = "2671"
}
