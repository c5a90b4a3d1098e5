/*
 * Validates the message, packs it with the priority into a SaveAnnouncementItem and passes
 * addWasteAnnouncement to submitForm.
 */
package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import app.ui.BaseActivity
import com.bpntrack.bpntrackv2.R
import databinding.ActivityAddAnnouncementWasteBinding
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
        // Only the message is required here; one of only spaces counts as empty, and the save
        // stops with a prompt.
        if (text.isEmpty()) {
            showMessage(getString(R.string.message))
            return
        }
        // Subject and URL are not set, so they go out as the item's own defaults.
        val item = SaveAnnouncementItem().apply {
            userLevelId = helper.userLevel
            mode = 1
            message = text
            priority = binding.spPriority.selectedItem.toString()
        }
        submitForm { getApiService().addWasteAnnouncement(item) }
    }
}
