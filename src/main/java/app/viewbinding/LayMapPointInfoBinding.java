/*
 * Wraps an inflated one-point map info panel and looks up its seven views in the constructor; bind
 * only casts the root to LinearLayout and hands it over. The binding keeps no other state.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to lay_map_point_info: the place of a one-point map and the time rows it may hide. */
public final class LayMapPointInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final View layoutStartTime;

  @NonNull
  public final View layoutEndTime;

  @NonNull
  public final View layoutDuration;

  /** The temperature point map's reading time, and the rows it hides. */
  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final View extraInfoRow;

  @NonNull
  public final View extraInfoView;

  /**
   * Lookups are plain findViewById calls with no null check, so a field is null when its id is
   * absent from root's tree.
   */
  private LayMapPointInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvLocation = rootView.findViewById(R.id.tvLocation);
    this.layoutStartTime = rootView.findViewById(R.id.layoutStartTime);
    this.layoutEndTime = rootView.findViewById(R.id.layoutEndTime);
    this.layoutDuration = rootView.findViewById(R.id.layoutDuration);
    this.tvDateTime = rootView.findViewById(R.id.tvDateTime);
    this.extraInfoRow = rootView.findViewById(R.id.extraInfoRow);
    this.extraInfoView = rootView.findViewById(R.id.extraInfoView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapPointInfoBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
    return new LayMapPointInfoBinding((LinearLayout) rootView);
  }
}
