/*
 * Wraps ActivityAddAnnouncementBinding.inflate as a singleton of function type, mapping a
 * LayoutInflater to a new binding with no parent view attached.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import databinding.ActivityAddAnnouncementBinding

internal object AddAnnouncementActivityBindingInflater :
    (LayoutInflater) -> ActivityAddAnnouncementBinding {

    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementBinding {
        return ActivityAddAnnouncementBinding.inflate(p1)
    }
}
