/*
 * Wraps AddAlertBinding.inflate as a singleton of function type, mapping a LayoutInflater to a new
 * binding with no parent view.
 */
package welratec.trakzee.reports.addalert

import android.view.LayoutInflater
import app.viewbinding.AddAlertBinding as ActivityAddAlertBinding

internal object AddAlertActivityBindingInflater :
    (LayoutInflater) -> ActivityAddAlertBinding {

    override fun invoke(p1: LayoutInflater): ActivityAddAlertBinding {
        return ActivityAddAlertBinding.inflate(p1)
    }
}
