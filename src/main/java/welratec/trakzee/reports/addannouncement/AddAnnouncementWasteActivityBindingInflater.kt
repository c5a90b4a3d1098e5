/*
 * Wraps ActivityAddAnnouncementWasteBinding.inflate as a singleton of function type, so a
 * LayoutInflater yields a new binding of that layout with no parent view attached.
 */
package welratec.trakzee.reports.addannouncement

import android.view.LayoutInflater
import databinding.ActivityAddAnnouncementWasteBinding

internal object AddAnnouncementWasteActivityBindingInflater :
    (LayoutInflater) -> ActivityAddAnnouncementWasteBinding {

    override fun invoke(p1: LayoutInflater): ActivityAddAnnouncementWasteBinding {
        return ActivityAddAnnouncementWasteBinding.inflate(p1)
    }
}
