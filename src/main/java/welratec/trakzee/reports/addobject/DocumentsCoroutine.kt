/*
 * Suspend block writing the view model's pending documents into the local document table via the
 * app-wide database instance.
 */
package welratec.trakzee.reports.addobject

import kotlinx.coroutines.CoroutineScope
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.roomdatabase.AppDatabase

internal class DocumentsCoroutine(
  private val activity: AddObjectDetailActivity
) : suspend (CoroutineScope) -> Unit {
  // Saves the documents that are neither synced nor deleted into the local database.
  override suspend fun invoke(scope: CoroutineScope) {
    // A non-empty shared ProjectDefaults list replaces the state's documents first; an empty one
    // leaves them as they are.
    if (ProjectDefaults.documents.isNotEmpty()) {
      activity.viewModel.state.documents = ProjectDefaults.documents
    }
    val pending = activity.viewModel.state.documents.filter { !it.isSynced && !it.isDeleted }
    AppDatabase.getInstance(VTSApplication.getAppContext()).documentDao().insert(pending)
  }
}
