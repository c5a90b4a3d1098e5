/*
 * Supplies ViewModel creation extras, using the given supplier's result when both it and its
 * result are non-null, otherwise the host activity's defaults.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasSupplier(
    private val supplier: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return supplier?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
