/*
 * Shows a tire pressure detail report for one vehicle as a fixed table, by supplying the base
 * report activity with ids, titles, a table adapter and a data request. readIntentExtras takes the
 * vehicle and the date range from the intent, and loadData passes those same values to the
 * presenter. readIntentExtras must therefore run before loadData. No card adapter is supplied, and
 * row clicks do nothing.
 */
package welratec.trakzee.reports.tirepressure

import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import table.ReportTableAdapter
import welratec.trakzee.models.Header
import za.TitleItem
import welratec.trakzee.models.ObjectTirePressureSummaryItem
import welratec.trakzee.models.TirePressureDetailItem
import java.util.ArrayList

class ObjectTirePressureDetail :
        BaseReportActivity<TirePressureDetailItem>() {
    private var subtitle = ""
    override fun getTitleItems(headers: List<Header>): ArrayList<TitleItem> =
            TirePressureDetailItem.getTitleItems(this@ObjectTirePressureDetail, headers)


    override fun getPermissionId(): String = "2998"
    override fun getHeaderTitle(): String = getString(R.string.object_tire_pressure_detail)
    override fun getReportType(): String = "Detail"
    override fun getReportTitle(): String = getString(R.string.object_tire_pressure_detail)

    override fun getSubtitle(): String = getVehicleNumber()


    override fun onItemClick(item: TirePressureDetailItem) {

    }

    override fun getReportKey(): String = "object_tire_pressure_detail"

    override fun getCornerText(): String = getString(R.string.axel)


    override fun createTableAdapter(
            fixTableLayout: FixTableLayout,
            titleItems: ArrayList<TitleItem>,
            bottomTextItems: ArrayList<TitleItem>,
            cornerText: String
    ): ReportTableAdapter<TirePressureDetailItem> =
            ReportTableAdapter<TirePressureDetailItem>(
                    fixTableLayout,
                    titleItems,
                    bottomTextItems,
                    cornerText
            )

    override fun getReportId(): String = "2997"

    /**
     * Returns null, so no card adapter is built; the declared type Nothing? allows no other value.
     */
    override fun createCardAdapter(): Nothing? =
            null;

    override fun readIntentExtras() {

        // The cast throws if the "objectTirePressureSummary" extra is missing or has another type;
        // only its pid is used here.
        val summaryItem =
                intent.getSerializableExtra("objectTirePressureSummary") as ObjectTirePressureSummaryItem

        // A missing "from" or "to" extra falls back to 0 milliseconds, which is the epoch start.
        fromCalendar.timeInMillis = intent.getLongExtra("from", 0)
        toCalendar.timeInMillis = intent.getLongExtra("to", 0)

        // loadData later reads this vehicle id through getVehicleId, so it must be set before data
        // is requested.
        setVehicleId(summaryItem.pid)

        // If getTableAdapter returns null, the binder is not set and row headers keep their
        // default color; otherwise each header text gets the theme font color and the other
        // arguments are ignored.
        getTableAdapter()?.setVerticalHeaderBinder { pos, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(
                    this@ObjectTirePressureDetail,
                    R.color.colorThemeFont
            ))
        }
    }

    override fun loadData() {
        // The base loadData runs first, and then the detail request uses the range and vehicle set
        // in readIntentExtras.
        super.loadData()
        presenter.loadTireEventDetail(fromCalendar, toCalendar, getVehicleId())
    }

    override fun getShimmerLayout(): Pair<Int, Int> =
            Pair(R.layout.lay_tire_event_detail_card_shimmer_item, 5)

}
