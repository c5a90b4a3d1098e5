/*
 * Wraps the stoppage-map binding's inflate call as a function from LayoutInflater to binding, with
 * a single shared instance used by the lock/unlock map activity.
 */
package welratec.trakzee.reports.lockunlock

import android.view.LayoutInflater
import app.viewbinding.ActivityStoppageMapBinding

internal class BindingInflater private constructor() :
    (LayoutInflater) -> ActivityStoppageMapBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityStoppageMapBinding {
        return ActivityStoppageMapBinding.inflate(layoutInflater)
    }

    companion object {
        val instance = BindingInflater()
    }
}
