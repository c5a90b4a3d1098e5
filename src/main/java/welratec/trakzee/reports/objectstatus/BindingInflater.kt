/*
 * Turns the alert-detail-map binding's inflate call into a function from LayoutInflater to
 * binding, shared through one instance and used by the object status map activity.
 */
package welratec.trakzee.reports.objectstatus

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAlertDetailMapBinding

internal class BindingInflater private constructor() :
    (LayoutInflater) -> ActivityAlertDetailMapBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityAlertDetailMapBinding {
        return ActivityAlertDetailMapBinding.inflate(layoutInflater)
    }

    companion object {
        val instance = BindingInflater()
    }
}
