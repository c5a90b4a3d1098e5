/*
 * Shows the waste announcement overview as a fixed table, with priority filtering, an add screen
 * and a bottom sheet that holds the message text. loadData is the reload path for initReport,
 * onRefresh, a priority choice and an OK result from AddAnnouncementWasteActivity. When online, it
 * sends the view model a SaveAnnouncementItem with the stored user level and mode 3, then resets
 * the session's detail filter. The table adapter reports back through two listener interfaces. A
 * row tap opens a bottom sheet showing the item's message with clickable web links. A receiver tap
 * lists the receiver names in a dialog. The sheet's binding lives only between showBottomSheet and
 * onDestroyView.
 */
package announcement.overview

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.jobdetail.AnnouncementWasteTableAdapter
import app.jobdetail.ReceiverNamesAdapter
import app.ui.FilterableAdapter
import app.ui.PriorityDialog
import app.viewbinding.AnnouncementWasteBinding
import com.bpntrack.bpntrackv2.R
import com.welratec.report.overview.FixTableLayout
import welratec.trakzee.extra.AppPreferences
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.Header
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.addannouncement.AddAnnouncementWasteActivity
import dialog.BaseDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder as MaterialAlertBuilder
import za.TitleItem
import table.ReportTableAdapter
import base.BaseReportFragment

class AnnouncementWasteOverviewFragment : BaseReportFragment<AnnouncementOverViewWasteItem>(),
    PriorityDialog.PriorityListener, AnnouncementWasteTableAdapter.ItemListener,
    AnnouncementWasteTableAdapter.ReceiverListener {

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.drawer_2910)
    }

    /**
     * The report id and key match the ones in AnnouncementOverviewFragment, and getFeatureId
     * returns this id as well.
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
        return requireActivity().getString(R.string.announcement_time)
    }

    override fun getCornerText(): String {
        return ""
    }

    /**
     * The column titles come from AnnouncementOverViewWasteItem.getTitleItems, applied to the
     * given headers.
     */
    override fun buildTitleItems(headers: List<Header>): ArrayList<TitleItem> {
        return AnnouncementOverViewWasteItem.getTitleItems(headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<TitleItem>,
        bottomTextItems: ArrayList<TitleItem>,
        cornerText: String
    ): ReportTableAdapter<AnnouncementOverViewWasteItem> {
        // This fragment is passed twice, as ItemListener and as ReceiverListener, the two
        // interfaces whose callbacks it overrides.
        return AnnouncementWasteTableAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this,
            this
        )
    }

    /**
     * Returns null, so no filterable list adapter is supplied beside the table adapter.
     */
    override fun createAdapter(): FilterableAdapter<AnnouncementOverViewWasteItem, *>? {
        return null
    }

    override fun createFilterDialog(): BaseDialog {
        return PriorityDialog(requireActivity(), R.style.FullScreenDialogFilter).apply { setIntegration(this@AnnouncementWasteOverviewFragment) }
    }

    override fun loadData() {
        // The base load always runs first. Without a network the request is skipped, the
        // no-internet message is shown and the detail filter is left alone.
        super.loadData()
        if (isNetworkAvailable()) {
            val item = SaveAnnouncementItem()
            item.userLevelId = AppPreferences.companion.getInstance(requireContext()).userLevel
            item.mode = 3
            viewModel.saveWasteAnnouncement(item)
            // The detail filter is reset only after the waste announcement request has been sent.
            sessionHelper.setDetailFilter("")
        } else {
            showNoInternetMessage()
        }
    }

    override fun onPrioritySelected(selectedPriority: String) {
        // Rebuilds the options menu, reloads and logs a report_filter event under the shared
        // report key.
        requireActivity().invalidateOptionsMenu()
        loadData()
        logEvent("report_filter", getReportKey())
    }

    override fun onDestroy() {
        // Releases the launcher before the base teardown.
        resultLauncher.unregister()
        super.onDestroy()
    }

    /**
     * This is registered during construction, as AndroidX requires before the fragment is created.
     * Only an OK result from the add screen triggers a reload.
     */
    private val resultLauncher = registerForActivityResult(
        StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The add item opens AddAnnouncementWasteActivity only when online. Every path still
        // returns the base class's result.
        if (item.itemId == R.id.menu_add) {
            if (isNetworkAvailable()) {
                val intent = Intent(requireActivity(), AddAnnouncementWasteActivity::class.java)
                resultLauncher.launch(intent)
            } else {
                showNoInternetMessage()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onUrlClick(item: AnnouncementOverViewWasteItem?) {
    }

    override fun onReceiverClick(item: AnnouncementOverViewWasteItem) {
        // Nothing happens for an empty receiver list. Otherwise a non-cancelable dialog titled
        // with the name count, for example "<receiver> : 2", lists the names until OK is pressed.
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

    override fun onItemClick(item: AnnouncementOverViewWasteItem) {
        // A row tap shows the message in a bottom sheet rather than opening a new screen.
        showBottomSheet(item)
    }

    /**
     * A new dialog is assigned on each showBottomSheet call, and the state callback reads it to
     * dismiss the sheet.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog

    // Binding of the message bottom sheet, cleared in onDestroyView
    private var binding: AnnouncementWasteBinding? = null
    /**
     * Each call builds a fresh binding, which replaces the previous one. A new dialog is created
     * only while the fragment has a context.
     */
    private fun showBottomSheet(item: AnnouncementOverViewWasteItem?) {
        context?.let { bottomSheetDialog = BottomSheetDialog(it, R.style.CustomBottomSheetDialogTheme) }
        binding = AnnouncementWasteBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding!!.root)
        // Opens at full height; once dragged the peek height drops to 0 so the sheet collapses and is dismissed
        bottomSheetDialog.behavior.peekHeight = Int.MAX_VALUE
        bottomSheetDialog.show()
        // The callback is added after show. On collapse, which becomes reachable once dragging has
        // set the peek height to 0, the dialog is dismissed; other states are ignored.
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomSheetDialog.dismiss()
                    }
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        bottomSheetDialog.behavior.peekHeight = 0
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // A null item leaves the message empty. Linkify turns web URLs into link spans, and
        // LinkMovementMethod is what lets taps on them be handled.
        binding?.let {
            it.message.text = item?.message
            it.message.movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(it.message, Linkify.WEB_URLS)
        }
    }

    fun onRefresh() {
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so no view references outlive the fragment's view.
        binding = null
    }

    override fun getFeatureId(): String = getReportId()

    /** The list loads at once. */
    override fun initReport() {
        loadData()
    }

    /** Shows the add item beside the filter. */
    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
    }
}
