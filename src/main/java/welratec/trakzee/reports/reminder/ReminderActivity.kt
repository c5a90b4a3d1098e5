/*
 * Shows a reminder screen whose state lives in an activity-scoped ReminderViewModel. onCreate
 * seeds the model from the launching intent (the reminder item, its notify flag and edit mode),
 * starts fetching reminder types and detail, and hands it a copy of the application's object list.
 * The toolbar home button goes back.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.ui.BaseActivity
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReminderOverviewItem
import viewbinding.ActivityReminderBinding
import viewmodel.ReminderViewModel

class ReminderActivity : BaseActivity<ActivityReminderBinding>(ReminderBindingInflater) {

    private val viewModel by viewModels<ReminderViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        // The intent must carry reminderData as a ReminderOverviewItem; a missing or different
        // extra makes this non-null cast throw.
        viewModel.reminderItem.value = intent.getSerializableExtra("reminderData") as ReminderOverviewItem
        viewModel.setNotify((intent.getSerializableExtra("reminderData") as ReminderOverviewItem).isNotify())
        viewModel.setEditMode(intent.getBooleanExtra("isEditMode", false))
        viewModel.fetchReminderTypes()
        showLoading()
        viewModel.fetchReminderDetail()
        showLoading()
        viewModel.setObjectList(ArrayList(VTSApplication.instance.objectList))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
