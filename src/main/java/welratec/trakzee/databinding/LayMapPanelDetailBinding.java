/*
 * Binds an already inflated map detail panel, as ActivityAlertDetailMapBinding does for its
 * included panelDetail. bind looks up the location text, the extra label and the extra row in that
 * order. It builds the binding only when all three exist, so its fields are never null.
 */
package welratec.trakzee.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_map_panel_detail layout: the panel under a map with the place's location
 * and an extra row with its label.
 */
public final class LayMapPanelDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView extraLabel;

  @NonNull
  public final LinearLayout extraRow;

  private LayMapPanelDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLocation,
      @NonNull TextView extraLabel, @NonNull LinearLayout extraRow) {
    this.rootView = rootView;
    this.tvLocation = tvLocation;
    this.extraLabel = extraLabel;
    this.extraRow = extraRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapPanelDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share the single throw below, with id holding the
    // last id tried.
    missingId: {
      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.extraLabel;
      TextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = R.id.extraRow;
      LinearLayout extraRow = ViewBindings.findChildViewById(rootView, id);
      if (extraRow == null) {
        break missingId;
      }

      return new LayMapPanelDetailBinding((LinearLayout) rootView, tvLocation, extraLabel, extraRow);
    }
    // Reached only by a break. If tvLocation exists but extraLabel is absent, id is
    // R.id.extraLabel and its name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
