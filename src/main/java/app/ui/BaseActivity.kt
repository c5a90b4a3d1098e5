/*
 * Base of the view-binding activities, with helpers that many screens share. onCreate inflates the
 * binding before anything else, so getBinding, the toolbar helpers and findViewById work only
 * after super.onCreate. Other members cover a loading spinner added on first use, messages and
 * dialogs, settings and API access looked up on each call, a 24-hour date range, analytics
 * logging, and a coroutine form submission and an RxJava geofence load, both of which report back
 * on the main thread.
 */
package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import java.util.Calendar
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.lifecycleScope
import data.toResource
import kotlinx.coroutines.launch
import com.bpntrack.bpntrackv2.R

/**
 * An activity on a view binding: the binding is inflated with the given inflater in onCreate and
 * becomes the content view, so subclasses use it after super.onCreate.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    /**
     * lateinit: reading the binding before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: VB

    /** The screen's binding; getBinding() gives the same from Kotlin and Java subclasses alike. */
    val binding: VB
        @JvmName("binding") get() = viewBinding

    fun getBinding(): VB = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = bindingInflater(layoutInflater)
        // The binding's root becomes the whole content, so later addContentView calls, such as the
        // spinner's, go on top of it.
        setContentView(viewBinding.root)
    }

    /** Makes the layout's toolbar (id toolbar, if it has one) the action bar, Up closing the screen. */
    fun setupToolbar() {
        // Does nothing when the layout has no view with the id toolbar.
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setToolbarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up always finishes this activity instead of navigating to a parent screen.
        finish()
        return true
    }

    private var loadingView: ProgressBar? = null

    /** Shows a spinner over the screen while something loads. */
    open fun showLoading() {
        // Created on the first call and kept; later calls only make it visible again.
        // Gravity.CENTER centres it in the content frame.
        val view = loadingView ?: ProgressBar(this).also {
            loadingView = it
            addContentView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.visibility = View.VISIBLE
    }

    open fun hideLoading() {
        // Does nothing if showLoading has never run.
        loadingView?.visibility = View.GONE
    }

    // Members of the reminder and command screens.

    /** The loading spinner, as the command history shows it. */
    fun showLoadingAnimation() {
        showLoading()
    }

    fun setToolbarTitle(title: String?) {
        setTitle(title)
    }

    /**
     * Checks connectivity at call time; nothing is cached.
     */
    fun isInternetAvailable(): Boolean = app.report.ConnectivityChecker.INSTANCE.isConnected(this)

    fun showNoInternetMessage() {
        android.widget.Toast.makeText(this, com.bpntrack.bpntrackv2.R.string.no_internet, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The fleet server's REST interface, on the server of the baseUrl setting. */
    fun getApiService(): app.api.MobileServiceApi {
        // The settings are read again on each call and passed to ClientProvider.getInstance;
        // create then gives an implementation of MobileServiceApi from that client.
        val settings = welratec.trakzee.extra.AppPreferences.companion.getInstance(this)
        return app.api.ClientProvider.Companion(null)
            .getInstance(settings.baseUrl, settings.userId, settings.selectedProjectId)
            .create(app.api.MobileServiceApi::class.java)
    }

    /** The app's settings. */
    val helper: welratec.trakzee.extra.AppPreferences
        get() = welratec.trakzee.extra.AppPreferences.companion.getInstance(this)

    /** The signed-in user's session. */
    fun getSessionHelper(): base.SessionHelper = base.SessionHelper()

    /** The app's settings. */
    val appPreferences: welratec.trakzee.extra.AppPreferences
        get() = welratec.trakzee.extra.AppPreferences.companion.getInstance(this)

    fun showMessage(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    // Members of the ADAS image and video viewer.

    fun getStatusBarUtils(): StatusBarUtils = StatusBarUtils()

    /**
     * icon is a drawable resource id for the Up button; without an action bar this has no effect.
     */
    fun setBackIcon(icon: Int) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun setToolbarTextColor(color: Int) {
        // Colours the layout's toolbar view directly, so it works whether or not that toolbar is
        // the action bar.
        findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setTitleTextColor(color)
            it.setSubtitleTextColor(color)
        }
    }

    fun showToast(message: String) {
        android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show()
    }

    // The date range of the driver reports' screens.

    /** The date range of a screen that shows one: the last 24 hours unless the screen sets it. */
    val fromCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    /**
     * Both calendars are created when the activity object is built, so "now" is that moment. add
     * with DAY_OF_YEAR -1 moves the from value back one calendar day, across a month or year
     * boundary too: a to of 10:00 gives a from of 10:00 on the day before.
     */
    val toCalendar: Calendar = Calendar.getInstance()

    // Members of the expense and VOR detail screens.

    /** Shows the vehicle that the screen is about under its title. */
    fun showVehicleInfo(vehicleInfo: String) {
        setToolbarSubtitle(vehicleInfo)
    }

    /** The date range as the detail screens show it above their table. */
    fun getDateRangeText(datePosition: Int, from: Calendar, to: Calendar): String {
        // The pattern gives a two-digit day, a three-letter month, a four-digit year and 24-hour
        // time; Locale.ENGLISH keeps the month names English in any device language.
        val format = java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH)
        return getString(R.string.date_range, format.format(from.time), format.format(to.time))
    }

    /** Puts the items of a screen's menu (the export items) on the action bar where there is room. */
    fun setupMenuItems(menu: android.view.Menu) {
        // Applies to the top-level items only; items that do not fit go to the overflow menu.
        for (i in 0 until menu.size()) {
            menu.getItem(i).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM)
        }
    }

    /** Tells that the device is offline, in a dialog. */
    fun showNoInternetDialog() {
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setMessage(R.string.no_internet)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    // Members of the fuel fill/drain graph.

    /** Tells that the screen's data could not be loaded. */
    fun showError() {
        showToast(getString(R.string.something_went_wrong))
    }

    // Members of the payment host.

    /** The app's local database. */
    val database: welratec.trakzee.roomdatabase.AppDatabase
        get() = welratec.trakzee.roomdatabase.AppDatabase.getInstance(this)

    fun showLoading(show: Boolean) {
        if (show) showLoading() else hideLoading()
    }

    /** Opens a screen; clearTask closes every screen of the app first, so it is the only one left. */
    fun openActivity(target: Class<*>, clearTask: Boolean) {
        val intent = android.content.Intent(this, target)
        if (clearTask) {
            // NEW_TASK with CLEAR_TASK finishes the whole current task before the target starts,
            // so Back does not return here.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        startActivity(intent)
    }

    /** Logs an action of the screen for analytics. */
    fun logEvent(screen: String, action: String) {
        val event = Bundle()
        event.putString("action", action)
        // The screen name becomes the Firebase event name, and action its one parameter.
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(this).logEvent(screen, event)
    }

    // Members of the live map's host.

    /**
     * Gives the live map the geofences of the geofence groups ticked now (GeofenceViewModel); the
     * group filter is read off the main thread.
     */
    fun refreshData() {
        // Both ViewModels come from this activity's provider, so any fragment that asks the
        // activity for GeofenceViewModel gets the same instance and sees the new list.
        val repository = androidx.lifecycle.ViewModelProvider(this)[viewmodel.AppViewModel::class.java].getFilterRepository()
        val geofences = androidx.lifecycle.ViewModelProvider(this)[viewmodel.GeofenceViewModel::class.java]
        // getFilters runs on the io scheduler and the flattened list is posted on the main thread:
        // two groups with 3 and 2 geofences give one list of 5. An error leaves the current value
        // as it was.
        io.reactivex.Observable.fromCallable { ArrayList(repository.getFilters().flatMap { it.geofences }) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ geofences.geofenceDataBeanList.value = it }, { })
    }

    /** Tells why a permission refused for good is needed; the positive button opens the app's system settings. */
    fun showPermissionRationale(title: String, message: String, positive: String, negative: String) {
        // The package Uri of this app makes the settings screen open on this app's details page.
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(positive) { _, _ ->
                startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    android.net.Uri.fromParts("package", packageName, null)))
            }
            .setNegativeButton(negative, null).show()
    }

    // Members of the device activation screen.

    /** Sends a form with the request given: success closes the screen with RESULT_OK, a failure shows its error. */
    fun <T> submitForm(request: suspend () -> app.api.ApiResult<T>) {
        // The spinner is shown on the main thread before the request starts.
        showLoading()
        // lifecycleScope dispatches on the main thread, so hideLoading, setResult and finish run
        // there after the request resumes.
        lifecycleScope.launch {
            // An exception thrown by the request or by toResource becomes Resource.Error, so
            // thrown failures reach the same error dialog as returned ones.
            val result = try {
                request().toResource()
            } catch (e: Exception) {
                data.Resource.Error(e)
            }
            hideLoading()
            // Any other kind of Resource only hides the spinner.
            if (result is data.Resource.Success) {
                setResult(android.app.Activity.RESULT_OK)
                finish()
            } else if (result is data.Resource.Error) {
                util.ErrorDialogHelper.handleError(result, this@BaseActivity)
            }
        }
    }
}

/** getSessionHelper() and getApiService() as the payment host reads them. */
val BaseActivity<*>.sessionHelper: base.SessionHelper
    get() = getSessionHelper()

/**
 * Each read calls the function again, so each read gets a new SessionHelper or a fresh service
 * lookup.
 */
val BaseActivity<*>.apiService: app.api.MobileServiceApi
    get() = getApiService()
