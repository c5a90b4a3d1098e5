package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bpntrack.bpntrackv2.R
import java.util.Calendar
import androidx.viewbinding.ViewBinding

/**
 * An activity on a view binding: the binding is inflated with the given inflater in onCreate and
 * becomes the content view, so subclasses use it after super.onCreate.
 */
abstract class BaseActivity<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindingInflater(layoutInflater)
        setContentView(binding.root)
    }

    private var loadingView: ProgressBar? = null

    /** Shows a spinner over the screen while something loads. */
    fun showLoading() {
        val view = loadingView ?: ProgressBar(this).also {
            loadingView = it
            addContentView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.visibility = View.VISIBLE
    }

    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    // Members of the reminder and command screens (issue 21).

    /** The loading spinner, as the command history shows it. */
    fun showLoadingAnimation() {
        showLoading()
    }

    fun setToolbarTitle(title: String?) {
        setTitle(title)
    }

    /** Makes the layout's toolbar, if it has one, the action bar. */
    fun setupToolbar() {
        findViewById<androidx.appcompat.widget.Toolbar>(com.bpntrack.bpntrackv2.R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    fun isInternetAvailable(): Boolean = app.report.ConnectivityChecker.INSTANCE.isConnected(this)

    fun showNoInternetMessage() {
        android.widget.Toast.makeText(this, com.bpntrack.bpntrackv2.R.string.no_internet, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** The fleet server's REST interface, on the server of the baseUrl setting. */
    fun getApiService(): app.api.MobileServiceApi {
        val settings = welratec.trakzee.extra.AppPreferences.companion.getInstance(this)
        return app.api.ClientProvider.Companion(null)
            .getInstance(settings.baseUrl, settings.userId, settings.selectedProjectId)
            .create(app.api.MobileServiceApi::class.java)
    }

    /** The signed-in user's session. */
    fun getSessionHelper(): base.SessionHelper = base.SessionHelper()

    // The date range and up arrow of the driver reports' screens (issue 12).

    /** The date range of a screen that shows one: the last 24 hours unless the screen sets it. */
    val fromCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    val toCalendar: Calendar = Calendar.getInstance()

    /** The up arrow, which leaves the screen. */
    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
