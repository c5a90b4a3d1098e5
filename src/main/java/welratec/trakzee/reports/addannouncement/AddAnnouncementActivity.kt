/*
 * Validates the subject, packs the form into a SaveAnnouncementItem and passes addAnnouncement to
 * submitForm.
 */
package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import databinding.ActivityAddAnnouncementBinding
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
        // A subject of only spaces counts as empty; nothing is sent and a prompt is shown.
        if (subject.isEmpty()) {
            showMessage(getString(R.string.please_enter_subject))
            return
        }
        val item = SaveAnnouncementItem().apply {
            // The level comes from helper, not from the form.
            userLevelId = helper.userLevel
            mode = 1
            this.subject = subject
            message = binding.etMessage.text.toString().trim()
            // The priority is sent as the text of the selected spinner entry, not as its position.
            priority = binding.spPriority.selectedItem.toString()
            // An empty URL field is sent as an empty string.
            messageUrl = binding.etUrl.text.toString().trim()
        }
        submitForm { getApiService().addAnnouncement(item) }
    }
}
