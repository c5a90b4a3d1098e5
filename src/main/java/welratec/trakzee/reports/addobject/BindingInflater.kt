/*
 * Function object that inflates the add-object detail binding from a LayoutInflater through the
 * generated inflate method.
 */
package welratec.trakzee.reports.addobject

import android.view.LayoutInflater
import app.viewbinding.ActivityAddObjectDetailBinding

internal object BindingInflater : Function1<LayoutInflater, ActivityAddObjectDetailBinding> {
  override fun invoke(p1: LayoutInflater): ActivityAddObjectDetailBinding =
      ActivityAddObjectDetailBinding.inflate(p1)
}
