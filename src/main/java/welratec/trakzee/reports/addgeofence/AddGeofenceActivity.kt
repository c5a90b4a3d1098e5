/*
 * Splits the save into two steps. ReportPresenter sends the geofence to the server, and only when
 * its report data turns to Success does keep write it to the local table on the IO dispatcher and
 * finish. The view model holds the id and name across configuration changes.
 */
package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.viewbinding.ActivityAddGeofenceBinding
import base.ReportPresenter
import com.bpntrack.bpntrackv2.R
import data.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.ErrorDialogHelper
import welratec.trakzee.models.GeofenceSummaryItem

/**
 * The geofence form, in its plainest form: the geofence's name. Opened with a geofence
 * (geofenceItem, isEditMode) it edits that one, with none it adds one; save refuses a blank name,
 * sends the geofence to the server, then keeps it in the device's geofence table and closes the
 * screen with RESULT_OK.
 */
class AddGeofenceActivity : BaseActivity<ActivityAddGeofenceBinding>(BindingInflater) {

    val viewModel by viewModels<AddGeofenceViewModel>()
    private val presenter by viewModels<ReportPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        setTitle(R.string.geofence)
        val item = intent.getSerializableExtra("geofenceItem") as GeofenceSummaryItem?
        if (savedInstanceState == null && intent.getBooleanExtra("isEditMode", false) && item != null) {
            viewModel.geofenceId = item.geofenceId
            binding.etGeofenceName.setText(item.geofenceName)
        }
        binding.btnSave.setOnClickListener { save() }
        presenter.getReportData().observe(this) {
            showLoading(it is Resource.Loading)
            // Loading drives the spinner; any state other than Success or Error only turns it off.
            if (it is Resource.Success) keep() else if (it is Resource.Error) ErrorDialogHelper.handleError(it, this)
        }
    }

    private fun save() {
        // The trimmed name is stored before the check, so a blank one still replaces the previous
        // value.
        viewModel.name = binding.etGeofenceName.text.toString().trim()
        if (viewModel.name.isEmpty()) {
            binding.etGeofenceName.error = getString(R.string.please_enter_geofence_name)
            return
        }
        presenter.saveGeofence(viewModel.geofenceId, viewModel.name)
    }

    private fun keep() {
        lifecycleScope.launch {
            // The local write runs on the IO dispatcher; setting the result and finishing follow
            // on the main thread only after it completes.
            withContext(Dispatchers.IO, InsertUpdateCoroutine(this@AddGeofenceActivity))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
