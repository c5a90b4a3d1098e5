/*
 * Shows a sortable table of debit detail rows for the session user over a date range. The activity
 * first reads the summary, the range and the date position from the intent, then builds the table
 * and requests rows, then wires the date filter. init must run before loadDetails, because
 * loadDetails reads the adapter that init creates. Tapping the date view opens
 * ReportDateDialogFilter with the current range. An OK result replaces the range held in
 * fromCalendar and toCalendar, updates the date text, and reloads the rows.
 */
package welratec.trakzee.reports.debit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.bpntrack.bpntrackv2.R
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import app.ui.BaseActivity
import network.ApiObserver
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.DebitDetailItem
import welratec.trakzee.models.DebitSummaryItem
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import table.ReportTableAdapter
import io.reactivex.schedulers.Schedulers
import app.viewbinding.ActivityMasterReportDetailBinding
import app.api.ApiResult

class DebitDetail : BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {
    private var adapter: ReportTableAdapter<DebitDetailItem>? = null
    private var summary: DebitSummaryItem? = null
    /**
     * Date preset index. It is passed to getDateRangeText and to the filter dialog, and defaults
     * to 1 when no extra is given.
     */
    private var datePosition = 1
    private var filterLabel = "Open"

    /**
     * Registered as a field so that it exists before the activity starts, which the Activity
     * Result API requires for launching.
     */
    private val filterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onFilterResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        loadDetails()
        setListener()
    }

    private fun setListener() = with(binding) {
        dateFilterView.setOnClickListener { onFilterClick(it) }
    }

    private fun loadDetails() {
        if (isInternetAvailable()) {
            // Clears the rows already shown, so that a reload after a filter change replaces them
            // instead of appending to them.
            if (adapter?.itemCount!! > 0) adapter?.clearData()
            showLoading()
            // Both ends of the range are sent as "dd-MM-yyyy HH:mm:ss" text. The request runs on
            // the io scheduler and the result is handled on the main thread, where the adapter can
            // update views.
            getApiService()
                .getDebitDetail(
                    getSessionHelper().getUserId(),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", fromCalendar.time),
                    DateFormatter.formatDate("dd-MM-yyyy HH:mm:ss", toCalendar.time)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<ApiResult<ArrayList<DebitDetailItem>>>(this) {
                    override fun onSuccess(response: ApiResult<ArrayList<DebitDetailItem>>) {
                        try {
                            // When the response has null data, nothing is added and the table
                            // stays empty.
                            response.data?.let {
                                adapter?.addData(it)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }


    private fun init() {
        setupToolbar()
        showBackButton()
        intent?.let {
            summary = getIntent().getSerializableExtra("DebitSummaryData") as DebitSummaryItem
            // A missing "from" or "to" extra leaves the calendar at 0 millis, which is the Unix
            // epoch.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis = it.getLongExtra("to", 0)
            datePosition = getIntent().getIntExtra("datePosition", 1)


        }

        binding.tvDate.text = getDateRangeText(datePosition, fromCalendar, toCalendar)
        // The adapter starts with no rows, and loadDetails fills it afterwards.
        adapter = ReportTableAdapter(binding.panelTableView.fixTableLayout, DebitDetailItem.getTitleItems(this), arrayListOf(), getString(R.string.master_application))
        // Sorts the table by the tapped column
        adapter!!.setOnTitleClickListener { position, _, _ ->
            adapter?.sortItems(position) { item1, item2 ->
                when (position) {
                    0 -> item1.applicationName.compareTo(item2.applicationName, true)
                    1 -> item1.entityType.compareTo(item2.entityType, true)
                    2 -> item1.activeEntityCount.compareTo(item2.activeEntityCount)
                    3 -> item1.cost.compareTo(item2.cost)
                    4 -> item1.openingBalance.compareTo(item2.openingBalance)
                    5 -> item1.debitAmount.compareTo(item2.debitAmount)
                    6 -> item1.closingBalance.compareTo(item2.closingBalance)
                    else -> -1
                }
            }
        }

    }

    private fun onFilterResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // When an extra is missing, that end of the range falls back to the current time
                // instead of the epoch.
                fromCalendar.timeInMillis = it.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar.timeInMillis = it.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = it.getIntExtra("datePosition", 1)
                invalidateOptionsMenu()
                binding.tvDate.text = getDateRangeText(datePosition, fromCalendar, toCalendar)
                filterLabel = "Filter"
                loadDetails()
            }
        }
    }

    private fun onFilterClick(view: View) {
        // Sends the current range as epoch millis together with the preset, so the dialog opens on
        // the current selection.
        filterLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", fromCalendar.time.time)
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun onDestroy() {
        // Unregisters the launcher before the base class tears down, so no result is delivered to
        // this destroyed activity.
        filterLauncher.unregister()
        super.onDestroy()
    }
}
