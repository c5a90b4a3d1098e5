/*
 * Lazy supplier of the given activity's default ViewModelProvider.Factory, fetched anew from the
 * activity on every invoke.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider2(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
