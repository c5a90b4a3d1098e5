package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider2(
  private val producer: Function0<CreationExtras>?,
  private val activity: ComponentActivity
) : Function0<CreationExtras> {
  // Prefers the producer's extras and falls back to the activity's defaults.
  override fun invoke(): CreationExtras {
    // Either a null producer or a null result drops through to the activity defaults.
    val extras = producer?.invoke()
    if (extras != null) return extras
    return activity.getDefaultViewModelCreationExtras()
  }
}
