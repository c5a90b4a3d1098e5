/*
 * Shows the utilization rows of one vehicle over a date range. The vehicle and range arrive as
 * intent extras, and loadData fetches the rows on an IO thread and adds them to the table adapter
 * on the main thread. Picking a new range in the date dialog writes the shared from/to calendars
 * and reloads. Tapping a row opens playback for that row's own time span. The export menu writes
 * the adapter's current rows to Excel or PDF.
 */
package welratec.trakzee.vor.reports.vehicleutilization

import adapters.VehicleUtilizationAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.api.ApiResult
import app.ui.BaseActivity
import app.viewbinding.ActivityMasterReportDetailBinding
import com.bpntrack.bpntrackv2.R
import export.ExcelExporter
import export.PdfExporter
import model.UtilizationItem
import model.VehicleUtilizationItem
import java.util.Calendar
import network.ApiObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.main.PlaybackActivity
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter
import table.ReportTableAdapter

class VehicleUtilizationDetailActivity :
    BaseActivity<ActivityMasterReportDetailBinding>(ActivityMasterReportDetailBinding::inflate),
    VehicleUtilizationAdapter.ItemCallback {

    private var datePosition = 0
    private lateinit var vehicleUtilizationItem: VehicleUtilizationItem
    private var adapter: VehicleUtilizationAdapter? = null
    private var vehicleId = 0
    private var vehicleGroupId = 0
    private var vehicleType = 0
    private var vehicleName = ""
    private var searchText = ""
    /**
     * Registered as a property so it is set up while the activity is built, before it starts,
     * which the result API needs; every dialog result goes to onDateFilterResult.
     */
    private val dateFilterLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onDateFilterResult(result)
        }

    private fun init() {
        setupToolbar()
        showBackButton()
        intent?.let {
            vehicleUtilizationItem = intent.getSerializableExtra("vehicleUtilizationData") as VehicleUtilizationItem
            vehicleId = vehicleUtilizationItem.vehicleId
            vehicleGroupId = vehicleUtilizationItem.vehicleGroupId
            vehicleType = vehicleUtilizationItem.vehicleType
            vehicleName = vehicleUtilizationItem.vehicleName
            // A missing from or to extra leaves that calendar at 0 epoch milliseconds, and a
            // missing datePosition falls back to 1.
            fromCalendar.timeInMillis = it.getLongExtra("from", 0)
            toCalendar.timeInMillis = it.getLongExtra("to", 0)
            datePosition = intent.getIntExtra("datePosition", 1)
        }
        binding.tvDate.text =
            getDateRangeText(datePosition, fromCalendar, toCalendar)
        showVehicleInfo(vehicleName)
        // The adapter is still null here, so clearData is skipped. The response is delivered later
        // through the main-thread scheduler, after init has assigned the adapter below.
        loadData()
        val header = UtilizationItem.getList(this)
        adapter =
            VehicleUtilizationAdapter(binding.panelTableView.fixTableLayout, header, ArrayList(), getString(R.string.vehicle), this)
        binding.llDate.setOnClickListener {
            onDateFilterClick(it)
        }
        // The clicked header index selects the field in ColumnComparator, so header order and its
        // when branches must stay aligned.
        adapter?.setOnTitleClickListener { column, _, _ -> adapter?.sortItems(column, ColumnComparator(column)::compareItems) }
    }

    private fun loadData() {
        if (isInternetAvailable()) {
            adapter?.clearData()
            // Both bounds are sent as text in the form yyyy-MM-dd HH:mm:ss. searchText is empty on
            // the first load and becomes "Filter" after any accepted date change.
            getApiService().getVehicleUtilizationDetail(
                getSessionHelper().userId, vehicleId, vehicleGroupId, vehicleType,
                DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", fromCalendar.time),
                DateFormatter.formatDate("yyyy-MM-dd HH:mm:ss", toCalendar.time),
                searchText, getSessionHelper().projectId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<ApiResult<UtilizationItem>>(this) {
                    override fun onSuccess(response: ApiResult<UtilizationItem>) {
                        // A null data field adds nothing, so the table stays empty after the
                        // earlier clear.
                        response.data?.let {
                            adapter?.addData(it.items)
                        }
                    }
                })
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Sends the current range and datePosition so the dialog opens on the values now shown.
     */
    private fun onDateFilterClick(view: View) {
        val intent = Intent(this, ReportDateDialogFilter::class.java).apply {
            putExtra("from", fromCalendar.time.time)
            putExtra("to", toCalendar.time.time)
            putExtra("datePosition", datePosition)
        }
        dateFilterLauncher.launch(intent)
    }

    private fun onDateFilterResult(result: ActivityResult) {
        // Any result other than OK, such as a cancel, leaves the range, label and rows as they
        // were.
        if (result.resultCode == Activity.RESULT_OK) {
            // If the dialog returns no from or to value, that bound becomes the current time.
            fromCalendar.timeInMillis = result.data!!.getLongExtra("from", Calendar.getInstance().timeInMillis)
            toCalendar.timeInMillis = result.data!!.getLongExtra("to", Calendar.getInstance().timeInMillis)
            datePosition = result.data!!.getIntExtra("datePosition", 1)
            // Rebuilds the options menu through onCreateOptionsMenu and setupMenuItems so it
            // reflects the new range.
            invalidateOptionsMenu()
            binding.tvDate.text =
                getDateRangeText(datePosition, fromCalendar, toCalendar)
            searchText = "Filter"
            loadData()
        }
    }

    // Orders table rows by the clicked column
    class ColumnComparator(private val column: Int) {

        /**
         * Columns 0, 2, 3 and 4 compare as text ignoring case, so "apple" and "Apple" compare
         * equal. Columns 1, 5 and 6 use their natural order. Any other index returns 0, which
         * treats every pair as equal.
         */
        fun compareItems(item1: UtilizationItem, item2: UtilizationItem): Int {
            return when (column) {
                0 -> item1.vehicleName.compareTo(
                    item2.vehicleName, true
                )
                1 -> item1.tripCount.compareTo(item2.tripCount)
                2 -> item1.startTime.compareTo(
                    item2.startTime, true
                )
                3 -> item1.endTime.compareTo(
                    item2.endTime, true
                )
                4 -> item1.location.compareTo(
                    item2.location, true
                )
                5 -> item1.duration.compareTo(item2.duration)
                6 -> item1.distance.compareTo(item2.distance)
                else -> 0
            }
        }
    }

    /**
     * The playback range comes from the row's fromTime and toTime, not from the screen's
     * calendars. Only datePosition is carried over from this screen.
     */
    override fun onItemClick(item: UtilizationItem) {
        if (isInternetAvailable()) {
            val intent = Intent(this, PlaybackActivity::class.java).apply {
                putExtra("vehicleId", item.vehicleId)
                putExtra("speedUnit", item.speedUnit)
                putExtra("vehicleType", item.vehicleType)
                putExtra("from", item.fromTime)
                putExtra("to", item.toTime)
                putExtra("datePosition", datePosition)
                putExtra("fromTripDetail", true)
            }
            startActivity(intent)
        } else {
            showNoInternetDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        menu?.let { setupMenuItems(it) }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher so it no longer takes results after the activity is destroyed.
        dateFilterLauncher.unregister()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Built again on each menu selection from the company, branch and vehicle names and both
        // dates as dd-MM-yyyy. A change of range is therefore reflected in the next export.
        val caption = "${vehicleUtilizationItem.companyName} - ${vehicleUtilizationItem.branchName} -- ${vehicleUtilizationItem.vehicleName} - ${getString(R.string.from)} " +
                "${DateFormatter.formatDate("dd-MM-yyyy", fromCalendar.time)} ${getString(R.string.to)} ${DateFormatter.formatDate("dd-MM-yyyy", toCalendar.time)}"
        when (item.itemId) {
            R.id.menu_excel -> {
                // Both exporters get the same header list and the adapter's rows in their current
                // order, including any sorting. If the adapter is null they get null.
                val excelExport = ExcelExporter<UtilizationItem>(this)
                excelExport.export(
                    getString(R.string.vehicle_utilization_detail), caption,
                    "vehicle_utilization_detail", UtilizationItem.getList(this), adapter?.getRows()
                )
            }
            R.id.menu_pdf -> {
                val pdfExport = PdfExporter<UtilizationItem>(this)
                pdfExport.export(
                    getString(R.string.vehicle_utilization_detail), caption,
                    "vehicle_utilization_detail", UtilizationItem.getList(this), adapter?.getRows()
                )
            }
        }
        // Handing every item to the superclass lets the base activity act on items this method
        // does not match, such as the back button shown in init.
        return super.onOptionsItemSelected(item)
    }
}
