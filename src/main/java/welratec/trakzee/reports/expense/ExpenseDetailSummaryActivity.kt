/*
 * Shows the expense detail of one vehicle as a table, with a total row above it. The screen uses
 * its own binding, ActivityExpenseDetailBinding, which expenseBinding casts back to reach the
 * total views. readIntentExtras reads the vehicle and range from an ExpenseSummaryItem extra,
 * shows and colours the total row, and wires the table adapter's value click and text colour.
 * loadData fetches by vehicle id, project report type and the range in epoch milliseconds, and
 * prepareData writes the sum of the returned amounts into the total.
 */
package welratec.trakzee.reports.expense

import adapter.ExpenseDetailAdapter
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import base.BaseReportActivity
import summary.ExpenseDetailHeaderAdapter
import table.ReportTableAdapter
import za.TitleItem
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import app.viewbinding.ActivityExpenseDetailBinding
import welratec.trakzee.main.expense.ExpenseDetailBindingInflater

/**
 * The inflater passed to the base class must produce ActivityExpenseDetailBinding, or every
 * expenseBinding cast fails.
 */
class ExpenseDetailSummaryActivity :
    BaseReportActivity<ExpenseDetail>(ExpenseDetailBindingInflater.INSTANCE) {

    /** The screen's binding, with the total row above the report body. */
    private val expenseBinding get() = binding as ActivityExpenseDetailBinding

    override fun getReportTitle() = getString(R.string.expense_detail)
    override fun getSubtitle() = vehicleNumber
    override fun getHeaderTitle() = vehicleNumber
    override fun getReportKey() = "expense_detail"
    override fun getCornerText() = getString(R.string.master_expense_category)

    override fun getReportType() = "Detail"

    override fun getTitleItems(headers: List<Header>) =
        ExpenseDetail.getTitleItems(this, headers)

    /**
     * Unlike the other detail reports, this one has a card adapter for the header.
     */
    override fun createCardAdapter() = ExpenseDetailHeaderAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<ExpenseDetail> =
        ExpenseDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onItemClick(detail: ExpenseDetail) {

    }

    override fun loadData() {
        super.loadData()
        // The range is sent as raw epoch milliseconds, not as formatted text.
        presenter.fetchExpenseDetail(
            vehicleId,
            ProjectDefaults.getReportType(),
            fromCalendar.time.time,
            toCalendar.time.time
        )
    }


    /**
     * Pairs the placeholder row layout with the number of placeholder rows shown, here 4.
     */
    override fun getShimmerLayout() =
        R.layout.lay_expense_detail_report_shimmer_item to 4


    // Shows the sum of all expense amounts before handing the list on
    @Suppress("UNCHECKED_CAST")
    override fun prepareData(data: Any): ArrayList<ExpenseDetail>? {
        (data as? ArrayList<ExpenseDetail>)?.let { detail ->
            var amount = 0.0
            // With amounts 120.5 and 79.5 the total becomes 200.0 and is shown as "200.0", the
            // plain Double text with no rounding or currency.
            detail.forEach { expenseDetail ->
                amount += expenseDetail.amount
            }
            // The total is written before the list is handed to the table, so it always matches
            // the rows shown.
            expenseBinding.tvTotal.text = amount.toString()
            return data
        }
        // A response that is not an ArrayList leaves the total untouched and goes to the base
        // handling.
        return super.prepareData(data)
    }

    override fun readIntentExtras() {
        // Without this extra the whole block is skipped: vehicle, range and total row keep their
        // defaults and the row stays as the layout defines it.
        intent.getSerializableExtra("expenseSummaryData")?.let {
            val detailModel: ExpenseSummaryItem = it as ExpenseSummaryItem
            vehicleId = detailModel.vehicleId
            vehicleNumber = detailModel.vehicleInfo
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
            // The total's colour follows the project report type, the same value that is sent to
            // the fetch.
            expenseBinding.tvTotal.setTextColor(
                AppConfig.colorFor(
                    ProjectDefaults.getReportType(),
                    applicationContext,
                )
            )
            expenseBinding.layTotal.visibility = View.VISIBLE
        }

        (tableAdapter as ExpenseDetailAdapter).setOnValueClickListener { rowTag ->
            AppConfig.show(this, rowTag)
        }
        // Every cell gets the theme font colour; the colorizer's other arguments are ignored.
        tableAdapter?.setTextColorizer { _, text, _, _ ->
            text.setTextColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.colorThemeFont
                )
            )
        }
    }

    override fun getPermissionId(): String {
        return "3030"
    }

    override fun getReportId(): String {
        return "3190"
    }

    /**
     * Closes the screen directly instead of going through the inherited back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
