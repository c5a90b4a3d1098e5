package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import data.Resource
import data.toResource
import databinding.ActivityAddAnnouncementBinding
import kotlinx.coroutines.launch
import util.ErrorDialogHelper
import welratec.trakzee.models.SaveAnnouncementItem

/**
 * The add-announcement form, in its plainest form: subject, message, priority and web page; save
 * sends them (mode 1, for the user's level) and closes the screen with RESULT_OK.
 */
class AddAnnouncementActivity : BaseActivity<ActivityAddAnnouncementBinding>(AddAnnouncementActivityBindingInflater) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.drawer_2910)
        binding.btnSave.setOnClickListener { save() }
    }

    private fun save() {
        val subject = binding.etSubject.text.toString().trim()
        if (subject.isEmpty()) {
            showMessage(getString(R.string.please_enter_subject))
            return
        }
        val item = SaveAnnouncementItem().apply {
            userLevelId = helper.userLevel
            mode = 1
            this.subject = subject
            message = binding.etMessage.text.toString().trim()
            priority = binding.spPriority.selectedItem.toString()
            messageUrl = binding.etUrl.text.toString().trim()
        }
        showLoading()
        lifecycleScope.launch {
            val result = try {
                getApiService().addAnnouncement(item).toResource()
            } catch (e: Exception) {
                Resource.Error(e)
            }
            hideLoading()
            if (result is Resource.Success) {
                setResult(Activity.RESULT_OK)
                finish()
            } else if (result is Resource.Error) {
                ErrorDialogHelper.handleError(result, this@AddAnnouncementActivity)
            }
        }
    }
}
