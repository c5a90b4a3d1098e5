/*
 * Binds one vehicle's stoppage card: inflate creates lay_stoppage_summary_card and hands it to
 * bind, which looks up the vehicle number, stop count, stop duration and top speed views in order.
 * The first absent view stops the search and throws with its resource name; when all four are
 * present they are stored with the LinearLayout root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_stoppage_summary_card layout: one vehicle's stoppage card.
 */
public final class LayStoppageSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVehicleNumber;

  @NonNull
  public final TextView tvStops;

  @NonNull
  public final TextView tvStopDuration;

  @NonNull
  public final TextView tvMaxSpeed;

  private LayStoppageSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVehicleNumber, @NonNull TextView tvStops, @NonNull TextView tvStopDuration, @NonNull TextView tvMaxSpeed) {
    this.rootView = rootView;
    this.tvVehicleNumber = tvVehicleNumber;
    this.tvStops = tvStops;
    this.tvStopDuration = tvStopDuration;
    this.tvMaxSpeed = tvMaxSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageSummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false gives the root its layout params; addView then attaches it
    // only when asked.
    View root = inflater.inflate(R.layout.lay_stoppage_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Code after this block runs only through break, so the throw below always follows a failed
    // lookup.
    missingId: {
      // findChildViewById searches root's descendants only, so root's own id does not count as a
      // match.
      id = R.id.tvVehicleNumber;
      TextView tvVehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      id = R.id.tvStops;
      TextView tvStops = ViewBindings.findChildViewById(rootView, id);
      if (tvStops == null) {
        break missingId;
      }

      id = R.id.tvStopDuration;
      TextView tvStopDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvStopDuration == null) {
        break missingId;
      }

      // If only tvMaxSpeed is absent, id ends as R.id.tvMaxSpeed and the message names it, after
      // three successful lookups.
      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      return new LayStoppageSummaryCardBinding((LinearLayout) rootView, tvVehicleNumber, tvStops, tvStopDuration, tvMaxSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
