package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
  private val producer: Function0<CreationExtras>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  // Prefers the producer's extras and falls back to the activity's defaults.
  override fun invoke(): CreationExtras {
    // A null producer and a producer returning null both fall back to the defaults below.
    val extras = producer?.invoke()
    // Producer extras win outright; they are never merged with the activity's defaults.
    if (extras != null) return extras
    return activity.getDefaultViewModelCreationExtras()
  }
}
