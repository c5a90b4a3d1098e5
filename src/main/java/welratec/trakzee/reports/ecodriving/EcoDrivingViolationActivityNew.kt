/*
 * Lists one driver's violations from an eco-driving summary passed in the intent, without making a
 * network request. The base report activity calls these overrides for titles, keys, ids and the
 * table adapter. readIntentExtras sets the date range and the preset, refreshes the date view, and
 * hands the summary's violations to showItems. The subtitle and the header both read the lateinit
 * ecoDrivingSummary, so they work only after readIntentExtras has set it.
 */
package welratec.trakzee.reports.ecodriving

import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.models.EcoDrivingSummaryItem
import welratec.trakzee.models.EcoDrivingSummaryItem.EcoDrivingSummary.Violations
import welratec.trakzee.models.Header
import table.ReportTableAdapter
import za.TitleItem
import base.BaseReportActivity

class EcoDrivingViolationActivityNew : BaseReportActivity<EcoDrivingSummaryItem.EcoDrivingSummary.Violations>() {


    private lateinit var ecoDrivingSummary: EcoDrivingSummaryItem.EcoDrivingSummary
    private var violations = ArrayList<EcoDrivingSummaryItem.EcoDrivingSummary.Violations>()
    override fun getReportType(): String {
        return "Detail"
    }

    override fun getSubtitle(): String {
        return ecoDrivingSummary.driverName
    }

    override fun getHeaderTitle(): String {
        return ecoDrivingSummary.driverName
    }

    override fun getReportTitle(): String {
        return getString(R.string.violations)
    }

    /**
     * The headers argument is ignored, and the columns always come from Violations.getTitleItems.
     */
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return Violations.getTitleItems(this)
    }

    override fun getReportKey(): String {
        return "driver_violation"
    }

    override fun getCornerText(): String {
        return getString(R.string.violation)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<Violations> {
        return ReportTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }

    /**
     * The same value is returned by getPermissionId.
     */
    override fun getReportId(): String {
        return "2811"
    }

    /**
     * Returns no card adapter, so this report has only the table.
     */
    override fun createCardAdapter(): Any? {
        return null
    }

    /**
     * Tapping a row does nothing.
     */
    override fun onItemClick(item: Violations) {}

    override fun readIntentExtras() {
        intent?.let {
            ecoDrivingSummary = getIntent().getSerializableExtra("ecoDrivingSummary") as EcoDrivingSummaryItem.EcoDrivingSummary
            // A missing "from" or "to" extra leaves that calendar at 0 millis, which is the epoch.
            fromCalendar.timeInMillis = getIntent().getLongExtra("from", 0)
            toCalendar.timeInMillis = getIntent().getLongExtra("to", 0)
            violations = ecoDrivingSummary.violations
            setDatePosition(getIntent().getIntExtra("datePosition", 1))
            updateDateView()
            // The rows come straight from the summary, so the shown range does not filter them.
            showItems(violations)
        }
    }

    /** No request: the rows are the summary's violations, shown on reading the intent. */
    override fun loadData() {
    }

    override fun getPermissionId(): String {
        return "2811"
    }
}
