package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import data.Resource
import data.toResource
import databinding.ActivityAddAnnouncementWasteBinding
import kotlinx.coroutines.launch
import util.ErrorDialogHelper
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * The waste add-announcement form, in its plainest form: message and priority; save sends them
 * (mode 1, for the user's level) and closes the screen with RESULT_OK.
 */
class AddAnnouncementWasteActivity :
    BaseActivity<ActivityAddAnnouncementWasteBinding>(AddAnnouncementWasteActivityBindingInflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.drawer_2910)
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val text = binding.etMessage.text.toString().trim()
        if (text.isEmpty()) {
            showMessage(getString(R.string.message))
            return
        }
        val item = SaveAnnouncementItem().apply {
            userLevelId = helper.userLevel
            mode = 1
            message = text
            priority = binding.spPriority.selectedItem.toString()
        }
        showLoading()
        lifecycleScope.launch {
            val result = try {
                getApiService().addWasteAnnouncement(item).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
            hideLoading()
            if (result is Resource.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is Resource.Error) {
                ErrorDialogHelper.handleError(result, this@AddAnnouncementWasteActivity)
            }
        }
    }
}
