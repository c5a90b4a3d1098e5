package welratec.trakzee.reports.addgeofence

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.viewbinding.ActivityAddGeofenceBinding
import com.bpntrack.bpntrackv2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import welratec.trakzee.models.GeofenceSummaryItem

/**
 * The geofence form, in its plainest form: the geofence's name. Opened with a geofence
 * (geofenceItem, isEditMode) it edits that one, with none it adds one; save keeps it in the
 * device's geofence table and closes the screen with RESULT_OK.
 */
class AddGeofenceActivity : BaseActivity<ActivityAddGeofenceBinding>(BindingInflater) {

    val viewModel by viewModels<AddGeofenceViewModel>()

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
    }

    private fun save() {
        viewModel.name = binding.etGeofenceName.text.toString().trim()
        lifecycleScope.launch {
            withContext(Dispatchers.IO, InsertUpdateCoroutine(this@AddGeofenceActivity))
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
