/*
 * Runs the expense summary report on top of BaseReportFragment, supplying its keys, titles,
 * adapters and the request that loads its data. initReport loads data when the network is up and
 * otherwise shows the no-internet dialog, then wires table cell clicks and colours the table
 * header. A table value above zero opens the expense detail screen, and a card click opens the
 * expense-wise detail screen only in view type 1. Both screens receive the same extras: the item,
 * the range in epoch milliseconds and the date position. The filter dialog's vehicle ids are kept
 * and sent with every later loadData.
 */
package expense

import adapter.ExpenseSummaryAdapter
import android.content.Intent
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import app.viewbinding.FuelSummaryBinding
import app.filter.FilterDialog
import base.BaseReportFragment
import za.TitleItem
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.expense.ExpenseDetailSummaryActivity
import welratec.trakzee.reports.expense.ExpenseWiseDetail
import app.ui.ReportCardAdapter

class ExpenseSummaryFragment : BaseReportFragment<ExpenseSummaryItem>(),
    FilterDialog.FilterDialogListener {

    /**
     * Null until a filter is applied, so the first load sends null for vehicles; after that each
     * reload reuses the last ids.
     */
    private var selectedVehicleIds: String? = null

    override fun getReportKey(): String {
        return "expense_summary"
    }

    override fun initReport() {
        if (isNetworkAvailable()) {
            loadData()
        } else
            getNoInternetDialog()?.show()

        // Set up even when offline, so a later load can show clickable rows; the table adapter
        // must already exist here.
        setupRowClick()
        // Assumes the base binding is a FuelSummaryBinding; any other binding type throws
        // ClassCastException.
        val fuelSummaryBinding = getBinding() as FuelSummaryBinding
        fuelSummaryBinding.layTable.fixTableLayout.setVerticalHeaderTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.colorThemeFont
            )
        )
    }

    private fun setupRowClick() {
        (getTableAdapter() as ExpenseSummaryAdapter).setOnValueClickListener { value, data ->
            if (value.toDouble() > 0.0) {
                // The range is sent as epoch milliseconds taken from the calendars' Date objects,
                // and the detail screen reads the same extra keys.
                startActivity(
                    Intent(
                        requireActivity(),
                        ExpenseDetailSummaryActivity::class.java
                    ).putExtra("expenseSummaryData", data)
                        .putExtra("from", getFromCalendar().time.time)
                        .putExtra("to", getToCalendar().time.time)
                        .putExtra("datePosition", getDatePosition())
                )
            } else {
                showMessage(requireActivity().getString(R.string.no_data))
            }
        }
    }

    override fun onItemClick(item: ExpenseSummaryItem) {
        // Card taps open details only when the view type value is 1; in any other view type they
        // do nothing.
        if (getViewType().value == 1) {
            startActivity(
                Intent(
                    requireActivity(),
                    ExpenseWiseDetail::class.java
                ).putExtra("expenseSummaryData", item)
                    .putExtra("from", getFromCalendar().time.time)
                    .putExtra("to", getToCalendar().time.time)
                    .putExtra("datePosition", getDatePosition())
            )
        }
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.expense)
    }

    override fun createAdapter(): ReportCardAdapter<ExpenseSummaryItem> {
        return ReportCardAdapter()
    }

    /**
     * Same value as getReportId, so the feature and the report share one id.
     */
    override fun getFeatureId(): String {
        return "3030"
    }

    override fun getReportId(): String {
        return "3030"
    }

    override fun createFilterDialog(): FilterDialog {
        return FilterDialog(requireActivity(), this)
    }

    override fun getCategory(): String {
        return "Overview"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ExpenseSummaryAdapter? {
        // The bottom items passed in are ignored in favour of an empty list, and the corner label
        // comes from the master_object string rather than cornerText.
        return ExpenseSummaryAdapter(
            fixTableLayout,
            titleItems,
            arrayListOf(),
            requireActivity().getString(R.string.master_object)
        )
    }

    override fun getCornerText(): String? {
        return requireActivity().getString(R.string.master_object)
    }

    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return ExpenseSummaryItem.getTitleItems(
            requireActivity(),
            headers
        )
    }

    override fun getTitle(): String? {
        return requireActivity().getString(R.string.expense)
    }

    override fun getShimmerLayout(): Pair<Int, Int>? {
        return Pair(R.layout.lay_expense_summary_report_shimmer_item, 5)
    }

    /**
     * The base loadData runs first, then the summary request goes out with the current range,
     * vehicle filter and request options.
     */
    override fun loadData() {
        super.loadData()
        getViewModel().getExpenseSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, getRequestOptions())
    }

    /**
     * Only the vehicle ids are kept; the menu is rebuilt, the action is recorded as "Filter", and
     * then the data is reloaded.
     */
    override fun onFilterApplied(companyIds: String, branchIds: String, vehicleIds: String) {
        selectedVehicleIds = vehicleIds
        requireActivity().invalidateOptionsMenu()
        setLastAction("Filter")
        loadData()
        logEvent("report_filter", getReportKey())
    }

}
