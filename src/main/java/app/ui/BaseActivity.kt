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

    /** The date range of a screen that shows one: the last 24 hours unless the screen sets it. */
    val fromCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
    val toCalendar: Calendar = Calendar.getInstance()

    /** Makes the layout's toolbar, if it has one, the action bar. */
    fun setupToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) }
    }

    /** The up arrow, which leaves the screen. */
    fun showBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setToolbarTitle(title: String?) {
        setTitle(title)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
