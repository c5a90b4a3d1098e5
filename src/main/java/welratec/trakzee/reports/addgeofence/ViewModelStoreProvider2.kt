/*
 * Lazy supplier of the wrapped activity's ViewModelStore, queried from the activity every time it
 * is invoked.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider2(
  private val activity: ComponentActivity
) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore = activity.getViewModelStore()
}
