package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import viewbinding.FragmentAddReminderBinding

/**
 * A typealias to make bindings code more readable.
 */
private typealias BindingInflater<T> = (LayoutInflater, ViewGroup?, Boolean) -> T

/**
 * The inflater for [FragmentAddReminderBinding]
 */
internal val AddReminderBindingInflater: BindingInflater<FragmentAddReminderBinding>
    get() = FragmentAddReminderBinding::inflate
