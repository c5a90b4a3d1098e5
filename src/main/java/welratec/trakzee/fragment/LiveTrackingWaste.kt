/*
 * Runs the live tracking screen: it polls the server for vehicle positions and job lists, filters
 * them by status and by per-vehicle checks, and shows the result both as map markers and in a
 * two-tab bottom sheet (jobs and vehicles). Each timer tick fetches vehicles through
 * getLiveTrackingData and jobs through fetchJobList. The vehicle response flows through
 * handleLiveTrackingResponse into hashtableLive, applyFilters narrows it into alLiveTrackData and
 * currentMarkers, and refreshMapMarkers draws those markers. Dialogs for map settings, vehicle
 * filters and map type write back into prefs or the filter repository. The fragment then reapplies
 * filters or asks the host activity to refresh.
 */
package welratec.trakzee.fragment

import adapter.JobListAdapter
import adapter.StatusAdapter
import adapter.VehicleListAdapter
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import network.ApiObserver
import api.RequestParams
import com.bpntrack.bpntrackv2.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import databinding.FragmentLiveTrackingWasteBinding
import app.filter.FilterDialog
import enums.JobStatus
import app.report.MapProvider
import enums.VehicleStatus
import dialog.DialogHelper
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.api.ApiResult
import org.osmdroid.views.MapView
import app.timer.ElapsedTimerViewModel
import timer.TimerLogger
import welratec.trakzee.extra.ImageHelper
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.AreaMeasurementActivity
import welratec.trakzee.main.JobDetailWasteActivity
import welratec.trakzee.main.ShareLocationActivity
import welratec.trakzee.main.tooltip.SingleVehicleActivity
import welratec.trakzee.models.FilterLiveTrackingCheck
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.JobLiveTrackingItems
import welratec.trakzee.models.JobTrackingModel
import welratec.trakzee.models.LiveTrackingItems
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.MapTypeBean
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.models.StatusItem
import viewmodel.GeofenceViewModel
import viewmodel.LocateMeViewModel
import app.ui.BaseActivity
import widget.BaseMapFragment
import app.ui.MapSettingsDialog
import java.io.Serializable
import java.util.ArrayList
import java.util.Hashtable
import java.util.Locale
import java.util.Objects

class LiveTrackingWaste :
    BaseMapFragment<FragmentLiveTrackingWasteBinding>(FragmentLiveTrackingWasteBinding::inflate),
    FilterDialog.FilterListener, MapSettingsDialog.MapSettingsListener {
    /**
     * Latest model per vehicle id, built from every live response; entries are added or replaced
     * in handleLiveTrackingResponse and never removed there, and applyFilters reads the whole
     * table.
     */
    private lateinit var hashtableLive: Hashtable<Int, LiveTrackingModel>
    /**
     * Whether the camera has already been fitted to the vehicles; cleared whenever a new fit is
     * wanted (full filter change, status chip tap, empty result) and set again in
     * refreshMapMarkers or applyFilters.
     */
    private var initialFitDone: Boolean = false
    /**
     * The vehicles that passed the current filters, rebuilt from scratch on every applyFilters
     * call; its size decides the camera fit in refreshMapMarkers.
     */
    private lateinit var alLiveTrackData: ArrayList<LiveTrackingModel>
    /**
     * Per-vehicle check state keyed by vehicle id; a vehicle with no entry here is never shown by
     * applyFilters.
     */
    private var vehicleFilters: Hashtable<Int, FilterLiveTrackingCheck> = Hashtable()
    /**
     * Copy of alLiveTrackData that refreshMapMarkers iterates to add markers.
     */
    private var currentMarkers: ArrayList<LiveTrackingModel>? = null
    /**
     * Last known position per vehicle id, used with htPrevAngle to keep a stable heading between
     * polls.
     */
    private lateinit var htLastLatLng: Hashtable<Int, LatLng>
    private lateinit var htPrevAngle: Hashtable<Int, Int>
    /**
     * True until the first live response arrives; only the first request carries the extra
     * open-screen values.
     */
    private var isInitialLoad = true
    private var filterDialog: FilterDialog? = null
    private var trackingItems: LiveTrackingItems? = null
    private var jobTrackingItems: JobLiveTrackingItems? = null
    private var filterBottomSheet: MapSettingsDialog? = null
    private var routePoints: ArrayList<LatLng>? = null
    private lateinit var rxPermissions: RxPermissions
    private lateinit var locateMeViewModel: LocateMeViewModel
    private var useCurrentLocation: Boolean = false
    private lateinit var mTimerViewModel: ElapsedTimerViewModel
    /**
     * Gate for the timer: false while a live tracking request is in flight, so ticks during that
     * time do not start another fetch.
     */
    private var isRefreshDue = true
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private var vehicleStatusItems = ArrayList<StatusItem>()
    private var jobStatusItems = ArrayList<StatusItem>()
    private lateinit var jobListAdapter: JobListAdapter
    private lateinit var jobStatusAdapter: StatusAdapter
    private lateinit var vehicleStatusAdapter: StatusAdapter
    private var vehicleListAdapter: VehicleListAdapter? = null
    /**
     * Which tab of the bottom sheet is showing; setListVisibility uses it so only the visible tab
     * changes the shared list views.
     */
    private var isJobTab = true
    /**
     * Order of this array is the order of the vehicle status chips built in
     * buildVehicleStatusItems.
     */
    private val trackingStatuses = arrayOf(
        VehicleStatus.ALL,
        VehicleStatus.RUNNING,
        VehicleStatus.IDLE,
        VehicleStatus.STOP,
        VehicleStatus.INACTIVE
    )

    /**
     * Appends one chip per tracking status to the field and returns that same list, marking the
     * chip whose name equals the shared vehicleStatusFilter as selected; setupViews replaces the
     * list first so chips are not doubled. Counts start at 0 and are filled from each live
     * response.
     */
    private fun buildVehicleStatusItems(): ArrayList<StatusItem> {
        for (status in trackingStatuses) {
            vehicleStatusItems.add(
                StatusItem(
                    status.name,
                    0,
                    vehicleStatusFilter == status.toString()
                )
            )
        }
        return vehicleStatusItems
    }

    /**
     * Same as the vehicle chips but over every JobStatus value, with jobStatusFilter deciding the
     * selected chip; counts are filled in fetchJobList.
     */
    private fun buildJobStatusItems(): ArrayList<StatusItem> {
        for (status in JobStatus.values()) {
            jobStatusItems.add(
                StatusItem(
                    status.name,
                    0,
                    jobStatusFilter == status.toString()
                )
            )
        }
        return jobStatusItems
    }

    /**
     * Markers are cleared before reapplying filters so they are redrawn with or without labels.
     */
    override fun onShowLabelChanged(b: Boolean) {
        if (b) logEvent("live_tracking", "live_tracking_show_label")
        clearMapMarkers()
        applyFilters()
    }

    /**
     * Sends the stored show-today-path preference, not the argument, to the path endpoint; nothing
     * is sent when offline, and the loading indicator shown here is hidden on completion.
     */
    override fun onShowTodayPathChanged(b: Boolean) {
        if (b) logEvent("live_tracking", "live_tracking_show_today_path")
        if (!isInternetAvailable()) return
        showLoading()
        val param = RequestParams.build(
            Pair("user_id", prefs.userId),
            Pair("project_id", prefs.selectedProjectId),
            Pair("show_today_path", prefs.isShowTodayPath),
        )
        getApiService().getPathData(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ApiResult<JsonObject>>(this) {
                override fun onNext(response: ApiResult<JsonObject>) {
                }

                override fun onComplete() {
                    super.onComplete()
                    hideLoading()
                }
            })
    }

    /**
     * Toggles the overlay visibility with the switch, then redraws markers through applyFilters.
     */
    override fun onGeofenceToggled(b: Boolean) {
        if (b) logEvent("live_tracking", "live_tracking_show_cluster")
        clearMapMarkers()
        setOverlayVisible(b)
        applyFilters()
    }

    /**
     * The selection string is decoded in three cases: empty means no group, "0" means all groups
     * (the id given to the All item in the load-filter list), and anything else is a
     * comma-separated list of group ids. The repository writes run on the io scheduler; only after
     * they finish does the host activity refresh on the main thread.
     */
    override fun onCheckItemSelected(checkId: String) {
        logEvent("live_tracking", "live_tracking_geofence")
        Observable.fromCallable {
            // Example: "4,9" clears the all-flag and then marks groups 4 and 9 via setFilterIds.
            if (checkId == "") {
                appViewModel.getFilterRepository().setFilterAll(false)
            } else if (checkId == "0") {
                appViewModel.getFilterRepository().setFilterAll(true)
            } else {
                appViewModel.getFilterRepository().setFilterAll(false)
                appViewModel.getFilterRepository().setFilterIds(true, checkId.split(","))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Unit> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(t: Unit) {
                    (requireActivity() as BaseActivity<*>).refreshData()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
        // The settings sheet is dismissed right away, without waiting for the repository write.
        filterBottomSheet?.dismiss()
    }

    /**
     * A full filter change clears initialFitDone so the next marker refresh fits the camera again;
     * the map must not be null, since it is force-unwrapped.
     */
    override fun onFilterApplied(vehicleIds: Hashtable<Int, FilterLiveTrackingCheck>?, isFull: Boolean) {
        if (isFull) initialFitDone = false
        vehicleFilters = vehicleIds!!
        syncFilters()
    }

    /**
     * Puts the window in full screen (undone in onDestroy) and hides the action bar, which must
     * exist because of the force-unwrap.
     */
    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // Obtain ViewModel
        mTimerViewModel = ViewModelProvider(this).get(ElapsedTimerViewModel::class.java)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        setupViews()
        showLoading()

        // Every non-null timer value is a chance to poll; the value is set back to null after
        // handling so the same tick is not processed twice. When offline the value is left as it
        // is, and nothing is fetched.
        mTimerViewModel.elapsedSeconds.observe(viewLifecycleOwner) {
            when (it) {
                null -> {}
                else -> {
                    if (isInternetAvailable()) {
                        // Both requests start together, so fetchJobList still sees the
                        // trackingItems from the previous live response.
                        if (isRefreshDue) {
                            TimerLogger.log("getLiveTrackingData")
                            getLiveTrackingData()
                            fetchJobList()
                            isRefreshDue = false
                        }
                        mTimerViewModel.elapsedSeconds.value = null
                    }

                }
            }
        }

        mTimerViewModel.startTimer(0L, 30000L)

    }


    /**
     * Clears the full-screen flag set in initView so the host activity returns to its normal
     * window.
     */
    override fun onDestroy() {
        super.onDestroy()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }


    /**
     * Resets the shared status filters to ALL and TOTAL before building the chips, so their
     * selection matches a fresh screen. It creates all tables and lists before any listener can
     * read them.
     */
    fun setupViews() {
        vehicleStatusFilter = VehicleStatus.ALL.toString()
        jobStatusFilter = JobStatus.TOTAL.toString()
        initMap()
        hashtableLive = Hashtable()
        alLiveTrackData = ArrayList()
        currentMarkers = ArrayList()
        htLastLatLng = Hashtable()
        htPrevAngle = Hashtable()

        // The settings sheet is built with a flag from getBooleanFlag and this fragment as its
        // listener, so its toggles arrive in the onShow... and onCheckItemSelected callbacks
        // above.
        filterBottomSheet =
            MapSettingsDialog(
                requireActivity(),
                R.style.FullScreenDialogFilter,
                getBooleanFlag("3194").second
            )
        filterBottomSheet?.setListener(this)
        rxPermissions = RxPermissions(requireActivity())
        locateMeViewModel = ViewModelProvider(requireActivity()).get(LocateMeViewModel::class.java)
        locateMeViewModel.getEnable().value = false

        // When the sheet collapses, the keyboard is hidden. The peek height is set in a post so
        // the list has been laid out and its measured height plus the peek dimension is used.
        mBottomSheetBehavior = BottomSheetBehavior.from(binding.panelTrackingDetails.panelTrackingTooltip)
        mBottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    welratec.trakzee.extra.AppConfig.INSTANCE.hideKeyboard(requireContext(), binding.panelTrackingDetails.searchView)
                    binding.panelTrackingDetails.panelTrackingList.post {
                        mBottomSheetBehavior.setPeekHeight(
                            binding.panelTrackingDetails.panelTrackingList.height + requireActivity().resources.getDimension(
                                R.dimen.live_tracking_bottom_peek
                            ).toInt(), true
                        )
                    }
                    binding.panelTrackingDetails.panelTrackingList.setExpanded(true)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Fresh lists so the build methods, which append, start empty.
        vehicleStatusItems = ArrayList()
        jobStatusItems = ArrayList()

        jobStatusAdapter = StatusAdapter(requireActivity())
        vehicleStatusAdapter = StatusAdapter(requireActivity())
        jobListAdapter = JobListAdapter(requireActivity())
        vehicleListAdapter = VehicleListAdapter(requireActivity())

        vehicleStatusAdapter.items = buildVehicleStatusItems()
        jobStatusAdapter.items = buildJobStatusItems()

        // Both tabs share the same two views: jobList holds the status chips and vehicleList holds
        // the item list. The job tab is the default, so its adapters are attached first.
        binding.panelTrackingDetails.jobList.adapter = jobStatusAdapter
        binding.panelTrackingDetails.vehicleList.adapter = jobListAdapter

        // Switching tabs swaps the adapters in the shared views and shows the empty message when
        // the newly shown adapter has no items; the bin header exists only for jobs.
        binding.panelTrackingDetails.toggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                //job/vehicle
                if (checkedId == R.id.rb_job) {
                    isJobTab = true
                    binding.panelTrackingDetails.jobList.adapter = jobStatusAdapter
                    if (jobListAdapter.getItems().isNotEmpty()) setListVisibility(false, false) else setListVisibility(
                        true, false
                    )
                    binding.panelTrackingDetails.vehicleList.adapter = jobListAdapter
                    binding.panelTrackingDetails.layBinHeader.visibility = View.VISIBLE
                } else if (checkedId == R.id.rb_vehicle) {
                    isJobTab = false
                    binding.panelTrackingDetails.layBinHeader.visibility = View.GONE
                    if (vehicleListAdapter!!.getItems()
                            .isNotEmpty()
                    ) setListVisibility(false, true) else setListVisibility(true, true)
                    binding.panelTrackingDetails.vehicleList.adapter = vehicleListAdapter
                    binding.panelTrackingDetails.jobList.adapter = vehicleStatusAdapter
                }
            }
        }

        // Tapping a job status filters the job list locally, without a new request.
        jobStatusAdapter.setOnItemClickListener { _, item ->
            jobStatusFilter = item.status
            filterJobs(jobStatusFilter)
            mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Tapping a vehicle status clears initialFitDone so the camera refits to the new set; the
        // actual filtering goes through filterDialog, which exists only after the first live
        // response.
        vehicleStatusAdapter.setOnItemClickListener { _, item ->
            initialFitDone = false
            vehicleStatusFilter = item.status
            logVehicleStatus(vehicleStatusFilter)
            filterDialog?.filterByStatus(vehicleStatusFilter)
        }

        binding.panelTrackingDetails.searchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Typing expands the sheet and filters whichever adapter the current tab shows. The
            // empty message appears only when a non-empty query matches nothing, so clearing the
            // query never shows it.
            override fun onQueryTextChange(newText: String): Boolean {
                if (mBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                if (isJobTab) {
                    jobListAdapter.filter.filter(newText) { count ->
                        setListVisibility(count == 0 && newText != "", false)
                    }
                } else {
                    vehicleListAdapter!!.filter.filter(newText) { count ->
                        setListVisibility(count == 0 && newText != "", true)
                    }
                }
                return false
            }
        })

        // The map type button is shown only when the stored JSON parses into at least one type.
        val mapTypeBean =
            Gson().fromJson(prefs.mapTypes, MapTypeBean::class.java)
        if (mapTypeBean != null && mapTypeBean.types.size > 0) {
            binding.mapTypeButton.visibility = View.VISIBLE
        } else {
            binding.mapTypeButton.visibility = View.GONE
        }
        binding.mapTypeButton.setOnClickListener {
            if (mapTypeBean != null) {
                // Builds the dialog rows from the type names and preselects the row whose typeId
                // equals the stored one. For example, ids [1, 2, 3] with stored id 2 give position
                // 1; with no match the first row is preselected.
                val types = arrayOfNulls<String>(mapTypeBean.types.size)
                var position = 0
                for (i in 0 until mapTypeBean.types.size) {
                    types[i] = mapTypeBean.types[i].typeName
                    if (mapTypeBean.types[i].typeId == prefs.mapTypePosition) {
                        prefs.setMapTypePosition(mapTypeBean.types[i].typeId)
                        position = i
                    }
                }
                MaterialAlertDialogBuilder(
                    requireContext(),
                    R.style.MyDialogStyle
                ).setCancelable(false)
                    .setTitle(getString(R.string.map_type))
                    .setSingleChoiceItems(types, position, null)
                    .setPositiveButton(
                        getString(R.string.save)
                    ) { dialog, _ ->
                        val selectedPosition = (dialog as AlertDialog).listView.checkedItemPosition
                        // Stores the typeId of the row checked at save time, applies it to the
                        // map, and refreshes the shared overlay; the map type is logged only for
                        // the Google provider.
                        prefs.setMapTypePosition(mapTypeBean.types[selectedPosition].typeId)
                        applyMapType()
                        if (prefs.selectedMapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                            logMapType()
                        }
                        VTSApplication.instance.osmOverlay?.refreshMapType()
                        dialog.dismiss()
                    }
                    .setNegativeButton(
                        getString(R.string.cancel)
                    ) { dialog, _ -> dialog?.dismiss() }
                    .show()
            }
        }

        // The filter dialog is null until the first live response has been handled, so this tap
        // does nothing before then.
        binding.filterButton.setOnClickListener {
            logEvent("live_tracking", "live_tracking_filter")
            filterDialog?.show()
        }

        binding.loadFilterButton.setOnClickListener {
            // Reads the selected groups on the io thread, then builds the spinner rows from the
            // repository's live group list with an All row first.
            Observable.fromCallable { appViewModel.getFilterRepository().getFilters() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { selectedFilters ->
                    appViewModel.getFilterRepository().filtersLiveData.observe(viewLifecycleOwner) { filters ->
                        val spinnerItems = ArrayList<SpinnerItem>()
                        // The All row uses id "0", which onCheckItemSelected treats as selecting
                        // every group.
                        val allItem = SpinnerItem()
                        allItem.spinnerId = "0"
                        allItem.spinnerText = "All"
                        allItem.imageId = -1
                        // "All" is checked when every group is selected
                        if (selectedFilters != null && selectedFilters.size == filters.size) {
                            allItem.isChecked = true
                        }
                        spinnerItems.add(allItem)
                        for (group in filters) {
                            val spinnerItem = SpinnerItem()
                            spinnerItem.spinnerId = group.id.toString()
                            spinnerItem.spinnerText = group.name
                            spinnerItem.imageId = ImageHelper.getInstance(requireActivity()).getImageId(group.icon)
                            spinnerItem.isChecked = group.isChecked
                            spinnerItems.add(spinnerItem)
                        }
                        filterBottomSheet?.collectSelectedItems(spinnerItems)
                    }
                    filterBottomSheet?.show()
                }
        }

        // A tap on a job row opens the job detail with the job's own status, while a tap on a
        // child row also passes schedule, actual and vehicle ids, with the status taken from the
        // child job.
        jobListAdapter.setOnItemClickListener { _, item ->
            startActivity(
                Intent(requireContext(), JobDetailWasteActivity::class.java)
                    .putExtra("job_id", item.jobId)
                    .putExtra("status_id", item.status)
                    .putExtra("visited_point_ids", item.visitedPointIds.toString())
            )
        }

        jobListAdapter.setOnChildClickListener { _, item, job ->
            startActivity(
                Intent(requireContext(), JobDetailWasteActivity::class.java)
                    .putExtra("job_id", item.jobId)
                    .putExtra("job_schedule_id", item.jobScheduleId)
                    .putExtra("job_actual_id", item.jobActualId)
                    .putExtra("vehicleId", item.vehicleId)
                    .putExtra("status_id", job.status)
                    .putExtra("visited_point_ids", job.visitedPointIds.toString())
            )
        }

        // Expired vehicles show the expiry dialog and suspended ones the suspend dialog, and only
        // the rest open the single-vehicle screen. The same order is used for map marker taps in
        // setupDataObservers.
        vehicleListAdapter!!.setOnItemClickListener { _, item ->
            if (item.isExpire) {
                Utility.showExpiryDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                    item.vehicleNumber,
                    item.expireDate
                )
            } else if (item.isVehicleSuspend) {
                Utility.showSuspendDialog(
                    requireActivity(),
                    getString(R.string.object_suspend),
                    item.vehicleNumber
                )
            } else {
                startActivity(
                    Intent(requireActivity(), SingleVehicleActivity::class.java)
                        .putExtra("openTooltipModel", item)
                )
            }
        }
    }

    override fun getPagesLayoutId(): Int {
        return R.id.map_container
    }

    override fun getScreenName(): String {
        return "live_tracking"
    }

    /**
     * Wires map-level callbacks after the map is ready. The periodic refresh callback redraws
     * markers only when some vehicle passed the filters, and marker taps follow the same expiry,
     * suspend, open order as the vehicle list.
     */
    override fun setupDataObservers() {
        filterBottomSheet?.checkMapTypeRadio()
        applyMapType()
        setRefreshCallback {
            if (alLiveTrackData.size > 0) {
                refreshMapMarkers()
            }
        }
        setOnItemClickListener { item ->
            if (item is LiveTrackingModel) {
                if (item.isExpire) {
                    Utility.showExpiryDialog(
                        requireActivity(),
                        requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY),
                        item.vehicleNumber,
                        item.expireDate
                    )
                } else if (item.isVehicleSuspend) {
                    Utility.showSuspendDialog(
                        requireActivity(),
                        getString(R.string.object_suspend),
                        item.vehicleNumber
                    )
                } else {
                    startActivity(
                        Intent(requireActivity(), SingleVehicleActivity::class.java)
                            .putExtra("openTooltipModel", (item as Serializable))
                    )
                }
            }
        }
        // Current location is followed only after the user asks for it, either through the button
        // or through the locate-me view model.
        useCurrentLocation = false
        binding.refreshButton.setOnClickListener {
            logEvent("live_tracking", "live_tracking_current_location")
            useCurrentLocation = true
            moveToCurrentLocation()
        }
        // The area measurement button is shown only for one project id; the click listener is set
        // for every project.
        if (prefs.selectedProjectId == 37) binding.areaButton.visibility = View.VISIBLE
        binding.areaButton.setOnClickListener {
            logEvent("live_tracking", "live_tracking_area_measurement")
            requireActivity().startActivity(Intent(context, AreaMeasurementActivity::class.java))
        }
        binding.shareButton.setOnClickListener {
            ProjectDefaults.setShareLocation(true)
            startActivity(
                Intent(
                    requireActivity(),
                    ShareLocationActivity::class.java
                )
            )
        }
        // The locate-me flag is shared at activity scope and set false in setupViews. When it
        // turns true, Google maps update the location directly, while other providers redisplay
        // the map.
        locateMeViewModel.getEnable().observe(viewLifecycleOwner) { enable ->
            if (enable) {
                useCurrentLocation = true
                if (prefs.selectedMapProvider == MapProvider.MAP_PROVIDER_GOOGLE) {
                    updateLocation(useCurrentLocation)
                } else {
                    showMap()
                }
            }
        }
        // This observer is tied to the fragment view lifecycle. Existing
        // geofences are always cleared, and the new ones are drawn only when the list is
        // non-empty.
        ViewModelProvider(requireActivity())[GeofenceViewModel::class.java].geofenceDataBeanList.observe(
            viewLifecycleOwner
        ) { beanList ->
            clearGeofences()
            if (beanList.size > 0) drawGeofences(beanList)
        }
        appViewModel.getFilterRepository().filtersLiveData.observe(viewLifecycleOwner) { _ ->
            (requireActivity() as BaseActivity<*>).refreshData()
        }
    }

    /**
     * Converts each bean's points to LatLng and draws one polygon per bean. A single exception
     * stops the loop, so geofences after a failing bean are not drawn.
     */
    private fun drawGeofences(geofenceDataBeans: ArrayList<GeofenceDataBean>?) {
        try {
            for (geofenceDataBean in geofenceDataBeans!!) {
                val zonetype = geofenceDataBean.geotype
                val region = geofenceDataBean.region
                val points = ArrayList<LatLng>()
                for (zonePoints in geofenceDataBean.geopoint) {
                    points.add(LatLng(zonePoints.lat, zonePoints.lon))
                }
                drawGeofence(
                    points,
                    region,
                    zonetype,
                    geofenceDataBean.fillColor,
                    geofenceDataBean.strokeColor
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the job request from the vehicles of the last live response, so it needs
     * trackingItems to be set. On the first tick it is still null and vehicle_ids is sent as an
     * empty string.
     */
    private fun fetchJobList() {
        if (!isInternetAvailable()) {
            showNoInternet()
            return
        }

        // For example, vehicles 12 and 40 give "12,40".
        val vehicleIds = trackingItems?.let { items ->
            items.vehicleList.map { it.vehicleId }
                .joinToString(",")
        } ?: ""

        val param = RequestParams.build(
            Pair("user_id", prefs.userId),
            Pair("time_format", prefs.serverTimeFormat),
            Pair("date_format", prefs.dateFormat),
            Pair("vehicle_ids", vehicleIds),
            Pair("company_ids", ""),
            Pair("project_id", prefs.selectedProjectId)
        )

        getApiService().getJobListData(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<ApiResult<JobLiveTrackingItems>>(this) {
                override fun onNext(response: ApiResult<JobLiveTrackingItems>) {
                    try {
                        response.data?.let { items ->
                            jobTrackingItems = items

                            // An empty job list shows the no-data message on the job tab;
                            // otherwise the current job status filter is reapplied to the new
                            // data.
                            if (items.jobList.isNotEmpty()) {
                                filterJobs(jobStatusFilter)
                            } else setListVisibility(true, false)

                            // Each job chip's count comes from the response for that chip's status
                            // name.
                            for (item in jobStatusAdapter.items) {
                                item.statusCount = items.getJobCountByStatus(item.status).toInt()
                            }
                            jobStatusAdapter.notifyDataSetChanged()
                        }
                    } catch (e: Exception) {
                        hideLoading()
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * A grant updates the location at once. A denial where the system will no longer show its own
     * prompt opens a rationale dialog leading to settings, and a plain denial does nothing.
     */
    private fun requestLocationPermission() {
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
            .subscribe(object : Observer<Permission> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(permission: Permission) {
                    if (permission.granted) {
                        updateLocation(useCurrentLocation)
                    } else {
                        if (!permission.shouldShowRequestPermissionRationale) {
                            (requireActivity() as BaseActivity<*>).showPermissionRationale(
                                getString(R.string.gps_location_permission),
                                getString(R.string.you_must_enable_current_location_permission),
                                getString(R.string.go_to_settings),
                                getString(R.string.cancel)
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Without fine location permission, an explanation dialog is shown first and the system
     * request happens only after the user confirms.
     */
    private fun moveToCurrentLocation() {
        if (!Utility.hasPermissions(requireActivity(), arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogHelper.showSingleButtonDialog(
                requireActivity(), getString(R.string.gps_location_permission), getString(
                    R.string.you_must_enable_current_location_permission
                ), getString(R.string.enable), true,
                object : DialogHelper.ConfirmCallback {
                    override fun onConfirm() {
                        requestLocationPermission()
                    }
                }
            )
        } else {
            updateLocation(useCurrentLocation)
        }
    }

    // Haversine distance in meters
    private fun distanceMeters(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {
        // Lat and lon arguments are interleaved (lat1, lat2, lon1, lon2), and the call in
        // handleLiveTrackingResponse passes them in that order.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val two = 2.0
        val halfLat = dLat / two
        val latTerm = Math.sin(halfLat) * Math.sin(halfLat)
        val cosTerm = Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
        val halfLon = dLon / two
        val a = latTerm + cosTerm * Math.sin(halfLon) * Math.sin(halfLon)
        // Earth radius 6371 km times the central angle gives km, and times 1000 gives meters;
        // taking the square root of the square returns the absolute value. Example: one degree of
        // latitude at the equator gives about 111195 m.
        return Math.sqrt(Math.pow(6371 * (two * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))) * 1000.0, 2.0))
    }

    /**
     * Polls the vehicle list for the current user. Offline it shows a message and returns without
     * touching isRefreshDue, which stays false as set by the timer observer.
     */
    fun getLiveTrackingData() {
        if (!isInternetAvailable()) {
            showMessage(getString(R.string.no_internet))
            return
        }
        // The five trailing values are sent only on the first request and are null on every later
        // poll.
        getApiService().getLiveTrackingData(
            prefs.userId, if (isInitialLoad) "Open" else null,
            if (isInitialLoad) "2032" else null,
            if (isInitialLoad) "Overview" else null,
            if (isInitialLoad) prefs.getAppVersion() else null,
            if (isInitialLoad) "0" else null
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                ApiObserver<ApiResult<LiveTrackingItems>>(this) {
                override fun onNext(response: ApiResult<LiveTrackingItems>) {
                    try {
                        // Cleared before handling, so even a failing handler does not resend the
                        // initial values.
                        isInitialLoad = false
                        prefs.setSource("From Tree")
                        handleLiveTrackingResponse(response)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed request re-opens the gate so the next timer tick can retry.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e("TAG", "onError: Live Tracking" + e.message)
                    isRefreshDue = true
                }

                override fun onComplete() {
                    super.onComplete()
                    // A new fetch is allowed only once this request completes or fails. The timer tick
                    // checks this flag, so overlapping requests are avoided while a call is in
                    // flight.
                    isRefreshDue = true
                }
            })
    }

    /**
     * Pushes the current checks into the filter dialog, then redraws the markers and list from
     * them.
     */
    private fun syncFilters() {
        filterDialog?.updateFilterData(vehicleFilters, trackingItems)
        applyFilters()
    }

    /**
     * "TOTAL" shows every job; any other status keeps only jobs whose status equals the id Utility
     * maps that status name to. Nothing happens until a job response has arrived.
     */
    private fun filterJobs(status: String) {
        if (jobTrackingItems != null) {
            if (status != "TOTAL") {
                val jobs = jobTrackingItems?.jobList?.filter {
                    it.status == Utility.getJobStatusId(status)
                } as ArrayList<JobTrackingModel>
                if (jobs.isEmpty()) {
                    jobListAdapter.clearList()
                    setListVisibility(true, false)
                    return
                }
                jobListAdapter.updateList(ArrayList(jobs))
            } else {
                val jobList = jobTrackingItems?.jobList ?: return
                jobListAdapter.updateList(ArrayList(jobList))
            }
            setListVisibility(false, false)
        }
    }

    /**
     * Only type ids 1 to 4 produce an analytics event; any other id logs nothing.
     */
    private fun logMapType() {
        val event = when (prefs.mapTypePosition) {
            1 -> "live_tracking_inactive_roadmap"
            2 -> "live_tracking_inactive_satellite"
            3 -> "live_tracking_inactive_terrian"
            4 -> "live_tracking_inactive_hybrid"
            else -> return
        }
        logEvent("live_tracking_map_type", event)
    }

    /**
     * Rebuilds the visible vehicle set from hashtableLive. With the ALL filter, a vehicle is kept
     * when its check entry exists and is checked; otherwise its status must also equal
     * vehicleStatusFilter. Each kept vehicle's position goes into routePoints for the camera fit.
     */
    private fun applyFilters() {
        try {
            if (routePoints != null) {
                routePoints?.clear()
            } else {
                routePoints = ArrayList()
            }
            // Example: vehicles 1 (RUNNING, checked), 2 (IDLE, checked) and 3 (RUNNING, unchecked)
            // under the RUNNING filter leave only vehicle 1.
            val keys = hashtableLive.keys
            alLiveTrackData.clear()
            for (key in keys) {
                val model = hashtableLive[key]
                val check = vehicleFilters[key]
                if (vehicleStatusFilter.equals("ALL", ignoreCase = true)) {
                    if (check != null && check.isChecked) {
                        alLiveTrackData.add(model!!)
                        routePoints?.add(model.position)
                    }
                    continue
                }
                if (model != null && model.vehicleStatus == vehicleStatusFilter && check != null && check.isChecked) {
                    routePoints?.add(model.position)
                    alLiveTrackData.add(model)
                }
            }
            // A non-empty result refreshes the list adapter and the map. An empty one clears both,
            // shows the no-data message on the vehicle tab and, once per fit cycle, moves to the
            // default location.
            if (alLiveTrackData.size > 0) {
                if (currentMarkers != null) {
                    currentMarkers?.clear()
                    currentMarkers?.addAll(alLiveTrackData)
                }
                val markers = ArrayList<LiveTrackingModel>()
                currentMarkers?.let {
                    for (marker in it) {
                        markers.add(marker)
                    }
                }
                vehicleListAdapter?.updateList(markers)
                refreshMapMarkers()
                setListVisibility(false, true)
            } else {
                vehicleListAdapter?.clearList()
                setListVisibility(true, true)
                clearMarkers()
                if (!initialFitDone) {
                    initialFitDone = true
                    showDefaultLocation()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Enriches the vehicle list from the response before it is stored: it sets suspend and expiry
     * flags, keeps filter entries in step, and smooths the heading. It then updates the filter
     * dialog and the vehicle status counts. The filter dialog is created on the first response, so
     * anything that uses filterDialog waits for this.
     */
    private fun handleLiveTrackingResponse(response: ApiResult<LiveTrackingItems>) {
        try {
            if (filterDialog == null) {
                filterDialog = FilterDialog(requireActivity(), this)
            }
            trackingItems = response.data
            val items = response.data
            if (items != null) {
                // Mark suspended and expired vehicles from the stored vehicle rights
                for (model in items.vehicleList) {
                    // Suspension takes precedence: expiry is checked only for vehicles that are
                    // not suspended, and an expireStatus of 0 counts as expired. Vehicles missing
                    // from the rights map are neither.
                    val rights = ProjectDefaults.vehicleRights
                    model.isVehicleSuspend =
                        rights.containsKey(model.vehicleId) && rights[model.vehicleId]!!.isSuspended
                    if (!model.isVehicleSuspend) {
                        model.isExpire =
                            rights.containsKey(model.vehicleId) && rights[model.vehicleId]!!.expireStatus == 0
                        if (model.isExpire) {
                            model.expireDate = rights[model.vehicleId]!!.expireDate
                        }
                    }
                }
                // New vehicles get a checked filter entry, while known ones keep their check state
                // and only get the new status.
                for (model in items.vehicleList) {
                    if (vehicleFilters.containsKey(model.vehicleId)) {
                        Objects.requireNonNull<FilterLiveTrackingCheck>(vehicleFilters[model.vehicleId]).vehicleStatus = model.vehicleStatus
                    } else {
                        vehicleFilters[model.vehicleId] =
                            FilterLiveTrackingCheck("" + model.vehicleId, true, model.vehicleStatus)
                    }
                    try {
                        // Keep the previous heading when the vehicle has not moved, else use the bearing
                        var angle = model.angle
                        // A vehicle seen before that has not moved keeps its reported angle,
                        // falling back to the stored one when the reported angle is 0. A vehicle
                        // that moved gets the bearing from its last position, and that bearing is
                        // stored.
                        if (htLastLatLng.containsKey(model.vehicleId)) {
                            if (!(distanceMeters(
                                    Objects.requireNonNull<LatLng>(htLastLatLng[model.vehicleId]).latitude,
                                    model.lat,
                                    Objects.requireNonNull<LatLng>(htLastLatLng[model.vehicleId]).longitude,
                                    model.lon
                                ) > 0.0)
                            ) {
                                if (angle == 0) {
                                    angle = Objects.requireNonNull<Int>(htPrevAngle[model.vehicleId])
                                }
                                // Negative angles are wrapped into 0..359, for example -90 becomes
                                // 270.
                                if (angle < 0) angle += 360
                            } else {
                                angle = Utility.getBearing(htLastLatLng[model.vehicleId], model.position).toInt()
                                if (angle < 0) angle += 360
                                htPrevAngle[model.vehicleId] = angle
                            }
                        } else {
                            htPrevAngle[model.vehicleId] = angle
                        }
                        // The position is stored after the heading is worked out, so the next poll
                        // compares against this one.
                        htLastLatLng[model.vehicleId] = model.position
                        model.angle = angle
                    } catch (e: Exception) {
                        Log.e("AngleProblem", "" + e.message)
                    }
                    // Stored even when the heading step threw, with the angle left as reported.
                    hashtableLive[model.vehicleId] = model
                }
                filterDialog?.updateFilterData(vehicleFilters, trackingItems)
                filterDialog?.setInitialLoad(false)
                for (item in vehicleStatusAdapter.items) {
                    item.statusCount = items.getVehicleCountByStatus(item.status).toInt()
                }
                vehicleStatusAdapter.notifyDataSetChanged()
            }
            // Loading is hidden even when the response carries no data.
            showLoading(false)
        } catch (e: Exception) {
            showMessage("error")
            e.printStackTrace()
        }
    }

    /**
     * Matches case-insensitively, so "RUNNING" and "running" log the same event; unknown statuses
     * log nothing.
     */
    private fun logVehicleStatus(status: String) {
        val event = when (status.lowercase(Locale.ENGLISH)) {
            "all" -> "live_tracking_total_vehicle"
            "idle" -> "live_tracking_idle_vehicle"
            "stop" -> "live_tracking_stop_vehicle"
            "inactive" -> "live_tracking_inactive_vehicle"
            "running" -> "live_tracking_running_vehicle"
            else -> return
        }
        logEvent("live_tracking_vehicle_status", event)
    }

    /**
     * Both tabs share one list view and one no-data label. A job update changes them only on the
     * job tab, and a vehicle update only on the vehicle tab. For example, setListVisibility(true,
     * false) on the vehicle tab does nothing.
     */
    private fun setListVisibility(isEmpty: Boolean, isVehicleList: Boolean) {
        if (isJobTab && !isVehicleList) {
            if (isEmpty) {
                binding.panelTrackingDetails.vehicleList.visibility = View.GONE
                binding.panelTrackingDetails.layNoData.tvNoData.visibility = View.VISIBLE
                return
            }
        } else {
            // Only the tab that is currently shown updates the list
            if (isJobTab || !isVehicleList) return
            if (isEmpty) {
                binding.panelTrackingDetails.vehicleList.visibility = View.GONE
                binding.panelTrackingDetails.layNoData.tvNoData.visibility = View.VISIBLE
                return
            }
        }
        binding.panelTrackingDetails.vehicleList.visibility = View.VISIBLE
        binding.panelTrackingDetails.layNoData.tvNoData.visibility = View.GONE
    }

    /**
     * Redraws every marker from currentMarkers, which must be non-null, and then updates the
     * active map provider: Google clustering when a cluster manager exists, otherwise the OSM view
     * and its overlay.
     */
    private fun refreshMapMarkers() {
        try {
            clearMarkers()
            for (currentMarker in currentMarkers!!) {
                addMarker(currentMarker)
            }

            if (clusterManager != null) {
                // Toggle traffic layer based on zoom level
                if (getZoomLevel() > 14.6) {
                    getTrafficLayer()?.setTrafficVisible(false)
                } else {
                    getTrafficLayer()?.setTrafficVisible(prefs.isTrafficLayer)
                }
                clusterManager?.cluster()
            } else if (osmView != null) {
                // The overlay is added to the OSM view on every refresh, and its visibility
                // follows the traffic-layer preference.
                val mapView = osmView as MapView
                mapView.overlays.add(osmOverlay)
                setOverlayVisible(prefs.isTrafficLayer)
                osmOverlay?.addToMap(mapView)
                mapView.invalidate()
            }
            // An empty set clears initialFitDone, so the camera fits again once vehicles reappear.
            if (alLiveTrackData.size == 0) {
                initialFitDone = false
                showMessage(requireActivity().getString(R.string.no_vehicle_found))
            }
            // Fit the camera only once, not on every periodic refresh
            if (!initialFitDone) {
                initialFitDone = true
                // One vehicle centers the camera on it, several fit bounds around routePoints from
                // the last applyFilters, and none shows the default location. Later refreshes only
                // update the view.
                if (alLiveTrackData.size == 1) {
                    moveCamera(alLiveTrackData[0].position)
                } else if (alLiveTrackData.size > 0) {
                    zoomToBounds(200, routePoints!!, true)
                } else {
                    showDefaultLocation()
                }
            } else {
                updateMapView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * These filters live in the companion, so they are shared by every instance and survive the
     * view; setupViews resets them to ALL and TOTAL.
     */
    companion object Helpers {
        private var vehicleStatusFilter = "ALL"
        private var jobStatusFilter = "TOTAL"
    }

    /**
     * Reapplies the stored map type to the radio buttons, the map and the shared OSM overlay when
     * the settings sheet reports a change.
     */
    override fun onMapTypeChanged() {
        filterBottomSheet?.checkMapTypeRadio()
        applyMapType()
        VTSApplication.instance.osmOverlay?.refreshMapType()
    }

}
