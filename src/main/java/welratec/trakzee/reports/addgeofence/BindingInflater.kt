/*
 * Adapts the generated binding's static inflate call into a function object taking a
 * LayoutInflater.
 */
package welratec.trakzee.reports.addgeofence

import android.view.LayoutInflater
import app.viewbinding.ActivityAddGeofenceBinding

internal object BindingInflater : Function1<LayoutInflater, ActivityAddGeofenceBinding> {
  override fun invoke(p1: LayoutInflater): ActivityAddGeofenceBinding =
      ActivityAddGeofenceBinding.inflate(p1)
}
