package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import viewbinding.ActivityReminderBinding

/**
 * The inflater for [ActivityReminderBinding]
 */
internal val ReminderBindingInflater: (LayoutInflater) -> ActivityReminderBinding
    get() = ActivityReminderBinding::inflate
