/*
 * Suspend block that ignores its coroutine scope and just awaits the activity's view model save.
 */
package welratec.trakzee.reports.addgeofence

import kotlinx.coroutines.CoroutineScope

internal class InsertUpdateCoroutine(
  private val activity: AddGeofenceActivity
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    activity.viewModel.save()
  }
}
