package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import viewbinding.ActivityReminderStatusAcknowledgeBinding

/**
 * The inflater for [ActivityReminderStatusAcknowledgeBinding]
 */
internal val AcknowledgeBindingInflater:
        (LayoutInflater) -> ActivityReminderStatusAcknowledgeBinding
    get() = ActivityReminderStatusAcknowledgeBinding::inflate
