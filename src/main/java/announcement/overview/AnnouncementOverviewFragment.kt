/*
 * Shows the announcement overview report as a fixed table on top of BaseReportFragment, with
 * priority filtering and an add action. loadData is the single reload path: initReport, onRefresh,
 * a priority choice and an OK result from the add screen all go through it. When online, it sends
 * the view model a SaveAnnouncementItem carrying the stored user level and mode 3. The table
 * adapter gets this fragment as its listener. A URL cell tap opens the web view with the item's
 * message URL, and a receiver cell tap lists the receiver names in a dialog.
 */
package announcement.overview

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.jobdetail.AnnouncementTableAdapter
import app.jobdetail.ReceiverNamesAdapter
import app.ui.FilterableAdapter
import app.ui.PriorityDialog
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementActivity
import dialog.BaseDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialAlertBuilder
import za.TitleItem
import table.ReportTableAdapter
import base.BaseReportFragment

class AnnouncementOverviewFragment : BaseReportFragment<AnnouncementOverViewItem>(),
    PriorityDialog.PriorityListener, AnnouncementTableAdapter.Listener {

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.drawer_2910)
    }

    /**
     * getFeatureId returns this same id.
     */
    override fun getReportId(): String {
        return "2910"
    }

    override fun getReportKey(): String {
        return "announcement_overview"
    }

    override fun getCategory(): String {
        return "Overview"
    }

    fun getSubtitle(): String {
        return ""
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.subject)
    }

    override fun getCornerText(): String {
        return ""
    }

    /**
     * The column titles are built from the headers by AnnouncementOverViewItem.getTitleItems, not
     * by this fragment.
     */
    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnnouncementOverViewItem.getTitleItems(headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<AnnouncementOverViewItem> {
        // This fragment is passed as the adapter's Listener, the interface whose onUrlClick,
        // onReceiverClick and onItemClick are overridden below.
        return AnnouncementTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    /**
     * Returns null, so no filterable list adapter is supplied beside the table adapter.
     */
    override fun createAdapter(): FilterableAdapter<AnnouncementOverViewItem, *>? {
        return null
    }

    override fun createFilterDialog(): BaseDialog {
        // The dialog receives this fragment, a PriorityListener, through setIntegration, which
        // ties the dialog to onPrioritySelected.
        return PriorityDialog(requireActivity(), R.style.FullScreenDialogFilter).apply { setIntegration(this@AnnouncementOverviewFragment) }
    }

    override fun loadData() {
        // The base load runs first on every call. Only when the network is available is a request
        // sent to the view model; offline, just the no-internet message is shown.
        super.loadData()
        if (isNetworkAvailable()) {
            val item = SaveAnnouncementItem()
            item.userLevelId = AppPreferences.companion.getInstance(requireContext()).userLevel
            item.mode = 3
            viewModel.saveAnnouncement(item)
        } else {
            showNoInternetMessage()
        }
    }

    override fun onPrioritySelected(selectedPriority: String) {
        // Rebuilds the options menu, reloads the data and logs a report_filter event under this
        // report's key.
        requireActivity().invalidateOptionsMenu()
        loadData()
        logEvent("report_filter", getReportKey())
    }

    override fun onDestroy() {
        // Releases the launcher before the base teardown runs.
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * This is registered in a property initializer, so it runs while the fragment is constructed,
     * because AndroidX requires registerForActivityResult before the fragment is created. An OK
     * result from the add screen reloads the list; any other result leaves it unchanged.
     */
    private val resultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the add item is handled here. Every path, including this one, still returns the
        // base class's result.
        if (item.itemId == R.id.menu_add) {
            if (isNetworkAvailable()) {
                val intent = Intent(requireActivity(), AddAnnouncementActivity::class.java)
                resultLauncher.launch(intent)
            } else {
                showNoInternetMessage()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The item may be null, and then the web view activity receives a null announcementData extra.
     */
    override fun onUrlClick(item: AnnouncementOverViewItem?) {
        startActivity(
            Intent(requireActivity(), AnnouncementWebViewActivity::class.java).putExtra(
                "announcementData",
                item?.messageUrl
            )
        )
    }

    override fun onReceiverClick(item: AnnouncementOverViewItem) {
        // An empty receiver list opens nothing. Otherwise a non-cancelable dialog lists the names,
        // titled with their count; three names give "<receiver> : 3", and only the OK button
        // closes it.
        if (item.receiverNames.size > 0) {
            val alertDialogBuilder = MaterialAlertBuilder(requireActivity(), R.style.MyDialogStyle)
            val inflater: LayoutInflater = LayoutInflater.from(requireActivity())
            val messageDetailLayout =
                inflater.inflate(R.layout.lay_missing_contact_list, null) as View
            alertDialogBuilder.setView(messageDetailLayout)
            alertDialogBuilder.setTitle("${getString(R.string.receiver)} : ${item.receiverNames.size}")
            alertDialogBuilder.setCancelable(false)
            val recyclerView =
                messageDetailLayout.findViewById<View>(R.id.rvMissingContactList) as RecyclerView
            val adapter = ReceiverNamesAdapter()
            recyclerView.layoutManager = LinearLayoutManager(requireActivity())
            recyclerView.adapter = adapter
            adapter.setItems(item.receiverNames)
            alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { di, _ -> di.dismiss() }
            alertDialogBuilder.create().show()
        }
    }

    fun onRefresh() {
        loadData()
    }

    override fun getFeatureId(): String = getReportId()

    /** The list loads at once; rows open nothing, their URL and receiver cells do. */
    override fun initReport() {
        loadData()
    }

    override fun onItemClick(item: AnnouncementOverViewItem) {
    }

    /** Shows the add item beside the filter. */
    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }
}
