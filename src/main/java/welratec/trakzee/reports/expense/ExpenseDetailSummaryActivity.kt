package welratec.trakzee.reports.expense

import adapter.ExpenseDetailAdapter
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import report.BaseReportActivity
import reportadapter.AcMisusedDetailTableAdapter
import summary.ExpenseDetailHeaderAdapter
import tableadapter.ReportTableAdapter
import tableitem.TitleItem
import welratec.trakzee.extra.AppConfig
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.models.AcMisusedDetailItem
import welratec.trakzee.models.ExpenseDetail
import welratec.trakzee.models.ExpenseSummaryItem
import welratec.trakzee.models.Header
import welratec.trakzee.reports.acmisused.AcMisusedMapActivity

class ExpenseDetailSummaryActivity :
    BaseReportActivity<ExpenseDetail>(),
    AcMisusedDetailTableAdapter.AcMisusedDetailListener {

    override fun getToolbarTitle() = getString(R.string.expense_detail)
    override fun getSubtitle() = vehicleNo
    override fun getHeaderSubtitle() = vehicleNo
    override fun getReportKey() = "expense_detail"
    override fun getFirstColumnTitle() = getString(R.string.master_expense_category)

    override fun getTabName() = "Detail"

    override fun createTitleItems(headers: List<Header>) =
        ExpenseDetail.getTitleItems(this, headers)

    override fun createSummaryAdapter() = ExpenseDetailHeaderAdapter(this)

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String,
    ): ReportTableAdapter<ExpenseDetail> =
        ExpenseDetailAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun onReportItemClick(detail: ExpenseDetail) {

    }

    override fun fetchData() {
        super.fetchData()
        // Times are sent as epoch milliseconds here, unlike the formatted date strings used by the
        // other detail reports.
        presenter.fetchExpenseDetail(
            vehicleId,
            ProjectDefaults.getReportType(),
            fromCalendar.time.time,
            toCalendar.time.time
        )
    }


    /**
     * Shows 4 rows of the expense shimmer layout while loading.
     */
    override fun getShimmerConfig() =
        R.layout.lay_expense_detail_report_shimmer_item to 4


    // Shows the sum of all expense amounts before handing the list on
    @Suppress("UNCHECKED_CAST")
    override fun processData(data: Any): ArrayList<ExpenseDetail>? {
        (data as? ArrayList<ExpenseDetail>)?.let { detail ->
            var amount = 0.0
            // Amounts are summed as doubles, so a total can show float rounding; for example 0.1
            // plus 0.2 shows 0.30000000000000004.
            detail.forEach { expenseDetail ->
                amount += expenseDetail.amount
            }
            // An empty list shows "0.0".
            binding.tvTotal.text = amount.toString()
            // Returns the same list unchanged; only the total label is updated on the way.
            return data
        }
        // Data that is not an ArrayList is left to the base class and the total label is not
        // touched.
        return super.processData(data)
    }

    override fun readIntentExtras() {
        // Without the summary extra, vehicleId, the dates and the total row keep their defaults
        // and the total row stays in its layout state.
        intent.getSerializableExtra("expenseSummaryData")?.let {
            val detailModel: ExpenseSummaryItem = it as ExpenseSummaryItem
            vehicleId = detailModel.vehicleId
            vehicleNo = detailModel.vehicleInfo
            fromCalendar.timeInMillis = intent.getLongExtra("from", 0L)
            toCalendar.timeInMillis = intent.getLongExtra("to", 0L)
            datePosition = intent.getIntExtra("datePosition", 1)
            // The total colour depends on the current report type, the same type passed to
            // fetchExpenseDetail.
            binding.tvTotal.setTextColor(
                AppConfig.colorFor(
                    ProjectDefaults.getReportType(),
                    applicationContext,
                )
            )
            binding.layTotal.visibility = View.VISIBLE
        }

        (adapter as ExpenseDetailAdapter).setOnValueClickListener { rowTag ->
            AppConfig.show(this, rowTag)
        }
        // Every table cell gets the theme font colour whatever its row or column.
        adapter?.setTextColorProvider { _, text, _, _ ->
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

    override fun getScreenId(): String {
        return "3190"
    }

    /**
     * Closes this screen directly with finish instead of running the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onItemClick(item: AcMisusedDetailItem) {
        startActivity(Intent(this, AcMisusedMapActivity::class.java).apply {
            putExtra("AcMisusedDetailData", item)
            putExtra("vehicleId", vehicleId)
            putExtra("vehicleNo", vehicleNo)
            // The "from" and "to" extras carry the item's latitude and longitude, not a time
            // range.
            putExtra("from", item.lat)
            putExtra("to", item.lng)
        })
    }
}
