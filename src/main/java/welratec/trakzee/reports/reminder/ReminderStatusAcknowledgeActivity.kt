/*
 * Lets the user acknowledge a reminder for one report item: pick an acknowledge date, see the
 * readings the ReminderViewModel fetches for that date, then save. The calendar field is the
 * shared state: it starts at now, seeds the date dialog, is the date sent to
 * fetchAcknowledgeDetail, and is what the save menu passes to acknowledgeReminder. Observers on
 * acknowledgeDetail and acknowledgeResult are registered in onCreate before the first fetch, and
 * each emission hides the loading indicator that fetch and save calls show. A successful save
 * returns RESULT_OK and closes the screen.
 */
package welratec.trakzee.reports.reminder

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import androidx.lifecycle.ViewModelProvider
import com.bpntrack.bpntrackv2.R
import data.Resource
import util.ErrorDialogHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.BaseActivity
import welratec.trakzee.extra.DateFormatter
import welratec.trakzee.models.MelnoRaItem
import viewbinding.ActivityReminderStatusAcknowledgeBinding
import viewmodel.ReminderViewModel

class ReminderStatusAcknowledgeActivity :
    BaseActivity<ActivityReminderStatusAcknowledgeBinding>(AcknowledgeBindingInflater),
    DatePickerDialog.OnDateSetListener {

    private lateinit var reminderViewModel: ReminderViewModel
    /**
     * Set in onCreate by a non-null cast of the reminderData extra, which throws if the extra is
     * missing, so it holds an item from then on.
     */
    private var reportItem: MelnoRaItem? = null

    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * The chosen acknowledge date, starting at the current time; onDateSet changes it and may put
     * it back.
     */
    private val calendar: Calendar = Calendar.getInstance()

    /**
     * Only builds the dialog, starting at the calendar's day and capped at now so future days
     * cannot be picked; the date field's click handler shows it.
     */
    private fun showDatePicker() {
        val date = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // date picker dialog
        datePickerDialog = DatePickerDialog(
            this,
            this,
            year,
            month,
            date
        ).apply {
            // set max date as current date in date picker
            datePicker.maxDate = Date().time
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        reminderViewModel = ViewModelProvider(this)[ReminderViewModel::class.java]
        reportItem =
            intent.getSerializableExtra("reminderData") as MelnoRaItem
        reportItem?.let {
            setToolbarTitle(it.objectName)
        }
        // Built here so the lateinit dialog exists before the date field can be clicked.
        showDatePicker()
        // Any other state changes nothing except hiding the loading indicator.
        reminderViewModel.acknowledgeDetail.observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    reportItem?.let { reportItem ->
                        binding.tvOdometer.visibility = View.GONE
                        binding.tvEngineHour.visibility = View.GONE
                        binding.tvDays.visibility = View.GONE
                        if (reportItem.isDistance)
                            binding.tvOdometer.visibility = View.VISIBLE
                        if (reportItem.isHour)
                            binding.tvEngineHour.visibility = View.VISIBLE
                        if (reportItem.isDate)
                            binding.tvDays.visibility = View.VISIBLE
                        // The fetched readings are stored on the item so they travel with it when
                        // acknowledgeReminder is called on save.
                        reportItem.distance = it.data.odometer
                        reportItem.hour = it.data.engineHour
                    }
                    binding.tvAcknowledgeDate.setValueText(
                        DateFormatter.formatDate(
                            appPreferences.dateFormat,
                            calendar.timeInMillis
                        )
                    )
                    binding.tvOdometer.setValueText(it.data.odometer.toString())
                    binding.tvEngineHour.setValueText(it.data.engineHour.toString())
                    binding.tvDays.setValueText(it.data.days.toString())
                }
                is Resource.Error -> ErrorDialogHelper.handleError(
                    it,
                    this@ReminderStatusAcknowledgeActivity
                )
                else -> {}
            }
        }

        reminderViewModel.acknowledgeResult.observe(this) {
            hideLoading()
            when (it) {
                is Resource.Success -> {
                    showMessage(getString(R.string.acknowledged_successfully))
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is Resource.Error -> ErrorDialogHelper.handleError(
                    it,
                    this@ReminderStatusAcknowledgeActivity
                )
                else -> {}
            }
        }

        binding.tvAcknowledgeDate.setOnValueTextViewClick {
            datePickerDialog.show()
        }

        reportItem?.let {
            // Loads readings for the initial calendar date, which is now, formatted with the
            // user's date format.
            reminderViewModel.fetchAcknowledgeDetail(
                it,
                DateFormatter.formatDate(
                    appPreferences.dateFormat,
                    calendar.timeInMillis
                )
            )
            showLoading()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Supplies the menu_save item that onOptionsItemSelected handles.
        menuInflater.inflate(R.menu.menu_save_data, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Kept so a refused date can be undone.
        val previous = calendar.timeInMillis
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // DatePicker months are zero-based like Calendar.MONTH, so the value is set unchanged.
        calendar[Calendar.MONTH] = month
        calendar[Calendar.YEAR] = year
        reportItem?.let {
            try {
                val sdf = SimpleDateFormat(appPreferences.dateFormat, Locale.ENGLISH)
                // The last acknowledgement is parsed in the user's date format with an English
                // locale; if parsing throws, the catch below leaves the new date set with no
                // refetch.
                val date = sdf.parse(it.lastAcknowledgeDate)
                if (date != null) {
                    // If DateFormatter.getStartOfDay gives the start of the chosen day and the
                    // last acknowledgement parses to day 10, picking day 11 refetches readings,
                    // while picking day 10 or earlier restores the previous date and shows the
                    // validation message with the last date.
                    if (date.before(DateFormatter.getStartOfDay(calendar))) {
                        reminderViewModel.fetchAcknowledgeDetail(
                            it,
                            DateFormatter.formatDate(
                                appPreferences.dateFormat,
                                calendar.timeInMillis
                            )
                        )
                        showLoading()
                    } else {
                        calendar.timeInMillis = previous
                        showMessage(
                            getString(R.string.acknowledge_date_validation_message) + " " + it.lastAcknowledgeDate
                        )
                    }
                }
            } catch (e: Exception) {
                // Only logged: no message is shown, and the calendar keeps the picked date.
                e.printStackTrace()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_save -> {
                reportItem?.let {
                    // Saves with the calendar as last accepted; a date refused in onDateSet is
                    // not kept.
                    reminderViewModel.acknowledgeReminder(it, calendar)
                    showLoading()
                }
            }
        }
        // Items other than menu_save, such as the toolbar home button, are left to the superclass.
        return super.onOptionsItemSelected(item)
    }
}
