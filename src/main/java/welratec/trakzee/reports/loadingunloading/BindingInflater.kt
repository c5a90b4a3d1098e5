/*
 * Wraps the generated binding's inflate call as a function from LayoutInflater to binding, with
 * one shared instance handed to the loading/unloading map activity's base class.
 */
package welratec.trakzee.reports.loadingunloading

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityLoadingUnloadingDetailMapBinding

internal class BindingInflater private constructor() :
    (LayoutInflater) -> ActivityLoadingUnloadingDetailMapBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityLoadingUnloadingDetailMapBinding {
        return ActivityLoadingUnloadingDetailMapBinding.inflate(layoutInflater)
    }

    companion object {
        val instance = BindingInflater()
    }
}
