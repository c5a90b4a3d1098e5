/*
 * Runs the alert rule form. In edit mode it fetches the rule with getAlertDetail and fills the
 * fields; save builds a JSON request from the fields and hands the call to submitForm.
 */
package welratec.trakzee.reports.addalert

import android.os.Bundle
import android.widget.Button
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import app.viewbinding.AddAlertBinding
import com.bpntrack.bpntrackv2.R
import com.google.gson.JsonObject
import data.Resource
import kotlinx.coroutines.launch
import util.ErrorDialogHelper

/**
 * The alert rule form, in its plainest form: name, text, duration and action. In edit mode
 * (alertId, isEditMode) the rule is loaded first; save sends the values under the rule's id (none
 * for a new rule) and closes the screen with RESULT_OK.
 */
class AddAlertActivity : BaseActivity<AddAlertBinding>(AddAlertActivityBindingInflater) {

    /**
     * Read from the intent on every use; it is null when adding, and save then sends an empty
     * alert_id.
     */
    private val alertId: String? get() = intent.getStringExtra("alertId")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        setTitle(R.string.drawer_2258)
        if (intent.getBooleanExtra("isEditMode", false)) {
            loadAlert()
        }
        findViewById<Button>(R.id.btnSave)!!.setOnClickListener { save() }
    }

    private fun loadAlert() {
        showLoading()
        // The coroutine is bound to the activity's lifecycle, so it ends if the screen is
        // destroyed.
        lifecycleScope.launch {
            try {
                val alert = getApiService().getAlertDetail(helper.userId, alertId).data
                // A response with no data leaves the form blank rather than failing.
                if (alert != null) {
                    binding.rdEtAlertName.setText(alert.alertName)
                    binding.rdEtText.setText(alert.alertText)
                    binding.rdDuration.setText(alert.duration)
                    binding.rdChkAction.isChecked = alert.isAction
                }
            } catch (e: Exception) {
                // Any failure of the call goes to the shared error dialog; hideLoading still runs
                // after it.
                ErrorDialogHelper.handleError(Resource.Error(e), this@AddAlertActivity)
            }
            hideLoading()
        }
    }

    private fun save() {
        val name = binding.rdEtAlertName.text.toString().trim()
        // A blank or all-space name stops the save and shows the alert name prompt.
        if (name.isEmpty()) {
            showMessage(getString(R.string.alert_name))
            return
        }
        val request = JsonObject().apply {
            addProperty("user_id", helper.userId)
            addProperty("alert_id", alertId ?: "")
            addProperty("alert_name", name)
            addProperty("alert_text", binding.rdEtText.text.toString().trim())
            addProperty("duration", binding.rdDuration.text.toString().trim())
            // Sent as a JSON boolean, while the other fields go out as trimmed text.
            addProperty("action", binding.rdChkAction.isChecked)
        }
        submitForm { getApiService().saveAlert(request) }
    }
}
