/*
 * Shows one vehicle's expense summary as two lists, unavoidable and avoidable costs, each with its
 * own total in the currency's symbol. onCreate reads the summary, the date range and a range index
 * from the launching Intent, fills the totals, and gives each cost list its own CostAdapter.
 * Tapping any cost with a positive value opens ExpenseDetailSummaryActivity with the same summary
 * and range. The tapped category travels in the shared ProjectDefaults.selectedExpenseCategory
 * field rather than in the Intent.
 */
package welratec.trakzee.reports.expense

import android.content.Intent
import android.os.Bundle
import app.ui.BaseActivity
import welratec.trakzee.databinding.ActivityExpenseWiseCardBinding
import util.toCurrencySymbol
import com.bpntrack.bpntrackv2.R
import adapter.CostAdapter
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.models.ExpenseSummaryItem

class ExpenseWiseDetail :
    BaseActivity<ActivityExpenseWiseCardBinding>(ActivityExpenseWiseCardBinding::inflate) {

    /**
     * Read from the "expenseSummaryData" extra and sent on unchanged when a cost row is tapped.
     */
    private var summary: ExpenseSummaryItem? = null
    private var unavoidableExpenseAdapter: CostAdapter? = null
    private var avoidableExpenseAdapter: CostAdapter? = null
    private var vehicleInfo: String = ""
    /**
     * Index of the chosen date range, read from "datePosition" and passed on as-is. It is 1 when
     * the extra is missing.
     */
    private var durSelectedPosition: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        setupViews()

        intent?.let {
            summary = getIntent().getSerializableExtra("expenseSummaryData") as ExpenseSummaryItem
            vehicleInfo = summary?.vehicleInfo.toString()
            // A missing "from" or "to" extra gives 0 milliseconds. The tap handlers send these
            // calendars onward, so the next screen gets the same range.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis = it.getLongExtra("to", 0)
            durSelectedPosition = it.getIntExtra("datePosition", 1)
        }

        // Both adapters exist before summary?.apply so that setItems has a target. They are
        // attached even when summary is null, and the lists then keep whatever the adapters start
        // with.
        unavoidableExpenseAdapter = CostAdapter(this)
        avoidableExpenseAdapter = CostAdapter(this)

        showVehicleInfo(vehicleInfo)

        summary?.apply {
            binding.totalExpense.text = totalExpense.toString()

            // Both amounts are prefixed with the symbol for currencyUnit plus a space, while the
            // grand total above is shown as a bare number.
            binding.unavoidableAmount.text = "${currencyUnit.toCurrencySymbol()} $unavoidableCost"
            binding.avoidableAmount.text = "${currencyUnit.toCurrencySymbol()} $avoidableCost"

            unavoidableExpenseAdapter!!.setItems(unavoidableCosts)
            avoidableExpenseAdapter!!.setItems(avoidableCosts)
        }

        binding.unavoidableRecycler.adapter = unavoidableExpenseAdapter
        binding.avoidableRecycler.adapter = avoidableExpenseAdapter

        // Rows with a value of 0.0 or less show the no-data message and do not navigate. The
        // category is stored in ProjectDefaults before startActivity, so the next screen can read
        // it when it starts.
        unavoidableExpenseAdapter?.onItemClick = { _: Int, item: ExpenseSummaryItem.Costs ->
            if (item.value > 0.0) {
                ProjectDefaults.selectedExpenseCategory = item.expenseCategory
                startActivity(
                    Intent(applicationContext, ExpenseDetailSummaryActivity::class.java)
                        .putExtra("expenseSummaryData", summary)
                        .putExtra("from", fromCalendar.time.time)
                        .putExtra("to", toCalendar.time.time)
                        .putExtra("datePosition", durSelectedPosition)
                )
            } else showMessage(getString(R.string.no_data))
        }
        // Behaves like the unavoidable list: the whole summary goes along, and only
        // ProjectDefaults.selectedExpenseCategory records which cost was tapped.
        avoidableExpenseAdapter?.onItemClick = { _: Int, item: ExpenseSummaryItem.Costs ->
            if (item.value > 0.0) {
                ProjectDefaults.selectedExpenseCategory = item.expenseCategory
                startActivity(
                    Intent(applicationContext, ExpenseDetailSummaryActivity::class.java)
                        .putExtra("expenseSummaryData", summary)
                        .putExtra("from", fromCalendar.time.time)
                        .putExtra("to", toCalendar.time.time)
                        .putExtra("datePosition", durSelectedPosition)
                )
            } else showMessage(getString(R.string.no_data))
        }
    }

    /** The cost lists run down the screen. */
    private fun setupViews() {
        binding.unavoidableRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        binding.avoidableRecycler.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
    }
}
