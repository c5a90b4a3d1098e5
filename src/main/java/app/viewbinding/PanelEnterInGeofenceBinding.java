/*
 * Holds one inflated view as a ViewBinding and gives that same view back from getRoot.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** One alert type's section of the add-alert form (AddAlertBinding); its root view only. */
public final class PanelEnterInGeofenceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private PanelEnterInGeofenceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only stores the view; with no children to find, no missing-view failure can occur here.
   */
  @NonNull
  public static PanelEnterInGeofenceBinding bind(@NonNull View rootView) {
    return new PanelEnterInGeofenceBinding(rootView);
  }
}
