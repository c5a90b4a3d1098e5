package welratec.trakzee.reports.addobject

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val producer: Function0<CreationExtras>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  // Prefers the producer's extras and falls back to the activity's defaults.
  override fun invoke(): CreationExtras {
    // Extras from the producer take priority; null at either step means activity defaults.
    val extras = producer?.invoke()
    if (extras != null) return extras
    return activity.getDefaultViewModelCreationExtras()
  }
}
