/*
 * Shows a table of rent detail rows for one rent summary entry, fetched from the API for a date
 * range, with column sorting, a date filter and PDF or Excel export. init reads the summary item
 * and date range from the launching intent, builds the table adapter and calls loadRentDetails,
 * which clears the table and fills it from the response on the main thread. A range picked in the
 * filter activity comes back through filterLauncher to onDateFilterResult, which updates the
 * calendars and datePosition, sets status to "Filter" and reloads. Export reads the rows the
 * adapter holds at that moment.
 */
package welratec.trakzee.vor.reports.rentsummary

import table.ReportTableAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.api.ApiResult
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import app.viewbinding.ActivityMasterReportDetailBinding
import export.ExcelExporter
import export.PdfExporter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import rent.RentDetailItem
import model.RentSummaryItem
import network.ApiObserver
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class RentDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate) {

    /**
     * summaryId and unitId are copied from the summary item and sent with every detail request.
     */
    private var summaryId = 0
    private var unitId = 0
    /**
     * Set only in init; onOptionsItemSelected reads it for the export subtitle.
     */
    private lateinit var rentSummaryItem: RentSummaryItem
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Passed to the date filter and back, and to getDateRangeText for the range label; 1 when no
     * extra is given.
     */
    private var datePosition: Int = 1
    /**
     * Sent as a request parameter: "Open" for the first load, then "Filter" once a filter result
     * has been applied.
     */
    private var status: String = "Open"
    private var adapter: ReportTableAdapter<RentDetailItem>? = null
    private var vehicleNumber: String = ""

    private fun init() {
        setupToolbar()
        showBackButton()
        intent?.let { intent ->
            rentSummaryItem = intent.getSerializableExtra("rentSummaryData") as RentSummaryItem
            summaryId = rentSummaryItem.summaryId
            unitId = rentSummaryItem.unitId
            vehicleNumber = rentSummaryItem.vehicleNumber
            // A missing "from" or "to" extra gives 0 milliseconds, the epoch.
            fromCalendar.apply { timeInMillis = intent.getLongExtra("from", 0) }
            toCalendar.apply { timeInMillis = intent!!.getLongExtra("to", 0) }
            datePosition = intent?.getIntExtra("datePosition", 1)!!
        }
        binding.tvDate.text = getDateRangeText(
            datePosition, fromCalendar, toCalendar
        )
        showVehicleInfo(vehicleNumber)
        // The adapter starts with no rows; loadRentDetails fills it.
        adapter = ReportTableAdapter<RentDetailItem>(
            binding.panelTableView.fixTableLayout, RentDetailItem.companion.getTitleItems(this), arrayListOf(),
            getString(R.string.invoice_no)
        )
        loadRentDetails()
        binding.dateFilterView.setOnClickListener {
            openDateFilter(it)
        }

        // A title click sorts the rows by that column using compareRows.
        adapter?.setOnTitleClickListener { column, _, _ ->
            adapter?.sortItems(column) { a, b ->
                compareRows(column, a, b)
            }
        }
    }

    private fun loadRentDetails() {
        if (isInternetAvailable()) {
            // Clearing first means an empty or failed response leaves no rows from the previous
            // range in the table.
            adapter?.clearData()
            // Both ends are sent as text in "yyyy-MM-dd HH:mm:ss" form.
            val from = DateFormatter.format("yyyy-MM-dd HH:mm:ss", fromCalendar.time)
            val to = DateFormatter.format("yyyy-MM-dd HH:mm:ss", toCalendar.time)
            showLoading()
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so setItems can touch the views.
            getApiService().getRentDetail(
                getSessionHelper().getCompanyId(),
                summaryId, unitId, from, to, status, getSessionHelper().getToken()
            )
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(object : ApiObserver<ApiResult<RentDetailItem>>(
                    this@RentDetailActivity
                ) {
                    override fun onSuccess(response: ApiResult<RentDetailItem>) {
                        // A response with null data leaves the table empty.
                        response.data?.let {
                            adapter?.setItems(it.rentDetails)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    // Compares two table rows by the given column index.
    private fun compareRows(column: Int, a: RentDetailItem, b: RentDetailItem) = when (column) {
        // Columns 0 to 8 follow the cells of RentDetailItem.getTableRowData; reordering them
        // without changing this mapping sorts by the wrong field. Unknown columns compare as
        // equal, so their order stays as it was.
        0 -> a.invoiceNo.compareTo(b.invoiceNo)
        // These columns are compared as strings ignoring case, so they sort by characters rather
        // than by time, e.g. "10:00" comes before "9:00".
        1 -> a.rentDateTime.compareTo(b.rentDateTime, true)
        2 -> a.rentDuration.compareTo(b.rentDuration, true)
        3 -> a.actualDuration.compareTo(b.actualDuration, true)
        4 -> a.returnTime.compareTo(b.returnTime, true)
        5 -> a.distance.compareTo(b.distance)
        6 -> a.name.compareTo(b.name, true)
        7 -> a.email.compareTo(b.email, true)
        // Contact numbers are sorted numerically, by their digits; one with none sorts first.
        8 -> compareValuesBy(a, b) { it.contactNo?.filter(Char::isDigit)?.toLongOrNull() }
        else -> 0
    }

    private fun openDateFilter(view: View) {
        // The filter opens on the current range and datePosition, sent as millisecond extras.
        filterLauncher.launch(
            Intent(
                this@RentDetailActivity,
                ReportDateDialogFilter::class.java
            )
                .putExtra(
                    "from",
                    fromCalendar.time.time
                )
                .putExtra("to", toCalendar.time.time)
                .putExtra("datePosition", datePosition)
        )
    }

    override fun onDestroy() {
        // The launcher is released before the activity is torn down.
        filterLauncher.unregister()
        super.onDestroy()
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // A cancelled result, or one with no data, leaves the range unchanged and does not reload.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { intent ->
                fromCalendar.timeInMillis = intent.getLongExtra("from", Calendar.getInstance().timeInMillis)
                toCalendar.timeInMillis = intent.getLongExtra("to", Calendar.getInstance().timeInMillis)
                datePosition = intent.getIntExtra("datePosition", 1)
                // Rebuilds the options menu, which runs onCreateOptionsMenu again.
                invalidateOptionsMenu()
                binding.tvDate.text = getDateRangeText(
                    datePosition,
                    fromCalendar,
                    toCalendar
                )
                status = "Filter"
                loadRentDetails()
            }
        }
    }

    /**
     * Returning true makes the export menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let {
            setupMenuItems(it)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built on each selection from the current range, so an export after filtering names the
        // filtered dates in "dd-MM-yyyy" form.
        val subTitle =
            "${rentSummaryItem.companyName} - ${rentSummaryItem.branchName} -- ${rentSummaryItem.customerName} - ${vehicleNumber} - ${getString(R.string.from)} ${
                DateFormatter.format(
                    "dd-MM-yyyy",
                    fromCalendar.time
                )
            } ${
                getString(
                    R.string.to
                )
            } ${DateFormatter.format("dd-MM-yyyy", toCalendar.time)}"
        // Both exporters get the same title, subtitle, file name, column titles and the adapter's
        // current rows; a null adapter passes null rows.
        when (item.itemId) {
            R.id.menu_pdf -> {
                PdfExporter<RentDetailItem>(this@RentDetailActivity).export(
                    getString(R.string.rent_detail),
                    subTitle,
                    "rent_detail",
                    RentDetailItem.companion.getTitleItems(
                        this@RentDetailActivity
                    ),
                    adapter?.getRows()
                )
            }

            R.id.menu_excel -> {
                ExcelExporter<RentDetailItem>(this@RentDetailActivity).export(
                    getString(R.string.rent_detail),
                    subTitle,
                    "rent_detail",
                    RentDetailItem.companion.getTitleItems(
                        this@RentDetailActivity
                    ),
                    adapter?.getRows()
                )
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Registered as a property initializer, so it runs while the activity is constructed, before
     * it starts, as the activity result API requires.
     */
    private val filterLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDateFilterResult(it)
        }
}
