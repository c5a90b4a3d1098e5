/*
 * Binds one stop's card: inflate creates lay_stoppage_detail_card and passes it to bind, which
 * finds the stop number, arrival, departure, duration and location views in a fixed order. Any
 * missing view throws a NullPointerException naming it; otherwise the root, cast to LinearLayout,
 * and the five views are stored for the caller to fill.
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
 * Typed handle to the lay_stoppage_detail_card layout: one stop's card.
 */
public final class LayStoppageDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStopNo;

  @NonNull
  public final TextView tvArrival;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  /**
   * Private: only bind builds an instance, after every view has been found non-null.
   */
  private LayStoppageDetailCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStopNo, @NonNull TextView tvArrival, @NonNull TextView tvDeparture, @NonNull TextView tvDuration, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.tvStopNo = tvStopNo;
    this.tvArrival = tvArrival;
    this.tvDeparture = tvDeparture;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayStoppageDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation so that addView below does the attaching once;
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.lay_stoppage_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayStoppageDetailCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block: it is left without returning only through break, so reaching the lines after
    // it means a view was missing.
    missingId: {
      id = R.id.tvStopNo;
      TextView tvStopNo = ViewBindings.findChildViewById(rootView, id);
      if (tvStopNo == null) {
        break missingId;
      }

      // Worked case: tvStopNo is found and tvArrival is absent; id is now R.id.tvArrival, the
      // break fires, and tvDeparture onward are never searched.
      id = R.id.tvArrival;
      TextView tvArrival = ViewBindings.findChildViewById(rootView, id);
      if (tvArrival == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayStoppageDetailCardBinding((LinearLayout) rootView, tvStopNo, tvArrival, tvDeparture, tvDuration, tvLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
