/*
 * Keeps a fragment's view binding for the life of its view: onCreateView makes it with the
 * constructor's inflate function and stores it, onViewCreated logs a screen_view analytics event
 * and then calls onViewReady, and onDestroyView drops it. binding and getBinding() work only
 * between onCreateView and onDestroyView and throw outside that window. The spinner is built on
 * the first showLoading call, laid over the activity's content, and removed with the view. Every
 * helper goes through requireContext() or requireActivity(), so each needs the fragment attached.
 */
package app.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.report.ConnectivityChecker
import com.bpntrack.bpntrackv2.R
import com.google.firebase.analytics.FirebaseAnalytics
import welratec.trakzee.extra.AppPreferences

/**
 * A fragment on a view binding. A subclass hands its binding's inflate function (inflater, parent,
 * attach) to the constructor, names its screen in getScreenName() (logged as a screen view when the
 * view is made) and sets up its views in onViewReady(rootView, savedInstanceState), where
 * getBinding() is ready; the helpers below show the title, a spinner and messages.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    private var viewBinding: VB? = null

    /** The view's binding, from onCreateView to onDestroyView; getBinding() gives the same. */
    val binding: VB
        @JvmName("binding") get() = viewBinding!!

    fun getBinding(): VB = viewBinding!!

    /**
     * Built on the first showLoading call, reused after that, and cleared in onDestroyView.
     */
    private var loadingView: ProgressBar? = null

    /** The screen's name for analytics. */
    protected abstract fun getScreenName(): String

    /** The view is made: set it up. */
    protected abstract fun onViewReady(rootView: View, bundle: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attach is false because the fragment manager adds the returned root to the container
        // itself; attaching here as well would add it twice.
        val made = bindingInflater(inflater, container, false)
        viewBinding = made
        return made.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screen = Bundle()
        screen.putString("screen_name", getScreenName())
        FirebaseAnalytics.getInstance(requireContext()).logEvent("screen_view", screen)
        // Runs after the binding is stored and the event is logged, so onViewReady can already use
        // getBinding().
        onViewReady(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
        (loadingView?.parent as? ViewGroup)?.removeView(loadingView)
        loadingView = null
    }

    fun setToolbarTitle(title: String) {
        requireActivity().title = title
    }

    /** Shows or hides a spinner over the screen. */
    fun showLoading(show: Boolean) {
        // The first call builds the spinner and centres it over the activity's content; later
        // calls only switch its visibility.
        val view = loadingView ?: ProgressBar(requireContext()).also {
            loadingView = it
            requireActivity().addContentView(it, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showLoading() = showLoading(true)

    fun hideLoading() = showLoading(false)

    fun isInternetAvailable(): Boolean = ConnectivityChecker.INSTANCE.isConnected(requireContext())

    fun showNoInternet() = showMessage(getString(R.string.no_internet))

    fun showMessage(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    fun getPreferences(): AppPreferences = AppPreferences.companion.getInstance(requireContext())

    /** The signed-in user's session. */
    fun getSessionHelper(): base.SessionHelper = base.SessionHelper()
}
