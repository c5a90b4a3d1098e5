/*
 * Supplies the activity's default ViewModel factory lazily, reading it from the activity each time
 * invoke runs.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(
  private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory = activity.getDefaultViewModelProviderFactory()
}
