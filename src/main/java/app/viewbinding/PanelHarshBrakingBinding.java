/*
 * Lets a panel view be handled as a ViewBinding: bind wraps the given view, and getRoot hands back
 * that same reference.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One alert type's section of the add-alert form (AddAlertBinding); its root view only. */
public final class PanelHarshBrakingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PanelHarshBrakingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No lookups or checks are made on the view.
   */
  @NonNull
  public static PanelHarshBrakingBinding bind(@NonNull View rootView) {
    return new PanelHarshBrakingBinding(rootView);
  }
}
