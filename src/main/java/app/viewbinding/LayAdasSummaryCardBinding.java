/*
 * Inflates or binds one summary card with a name and the ADAS and DMS event count texts. bind
 * looks the three views up under the root in order and throws with the resource name of the first
 * absent one. inflate creates a fresh root and passes it through bind, so both entry points share
 * the same checks.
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
 * Typed handle to the lay_adas_summary_card layout: one vehicle's or driver's ADAS/DMS event counts.
 */
public final class LayAdasSummaryCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvAdasEvents;

  @NonNull
  public final TextView tvDmsEvents;

  /**
   * Only stores the views; bind has already checked every argument.
   */
  private LayAdasSummaryCardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvAdasEvents, @NonNull TextView tvDmsEvents) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvAdasEvents = tvAdasEvents;
    this.tvDmsEvents = tvDmsEvents;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayAdasSummaryCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is done explicitly below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lay_adas_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayAdasSummaryCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Order matters for the error message. tvName is checked first, so if both it and this view
      // are missing, the message names tvName.
      id = R.id.tvAdasEvents;
      TextView tvAdasEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasEvents == null) {
        break missingId;
      }

      id = R.id.tvDmsEvents;
      TextView tvDmsEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvDmsEvents == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new LayAdasSummaryCardBinding((LinearLayout) rootView, tvName, tvAdasEvents, tvDmsEvents);
    }
    // id still holds the id of the failed lookup, for example R.id.tvDmsEvents when only that view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
