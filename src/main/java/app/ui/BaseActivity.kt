package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.report.ConnectivityChecker
import com.bpntrack.bpntrackv2.R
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
    open fun showLoading() {
        val view = loadingView ?: ProgressBar(this).also {
            loadingView = it
            addContentView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.visibility = View.VISIBLE
    }

    open fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /** Makes the layout's toolbar (id toolbar, if it has one) the action bar, Up closing the screen. */
    fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setToolbarTitle(title: String) {
        setTitle(title)
    }

    fun setToolbarSubtitle(subtitle: String) {
        supportActionBar?.subtitle = subtitle
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun getStatusBarUtils(): StatusBarUtils = StatusBarUtils()

    fun setBackIcon(icon: Int) {
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    fun setToolbarTextColor(color: Int) {
        findViewById<Toolbar>(R.id.toolbar)?.let {
            it.setTitleTextColor(color)
            it.setSubtitleTextColor(color)
        }
    }

    fun isInternetAvailable(): Boolean = ConnectivityChecker.INSTANCE.isConnected(this)

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showNoInternetMessage() {
        showToast(getString(R.string.no_internet))
    }
}
