/*
 * Looks up the close button and twelve job texts from a LinearLayout root once in the constructor
 * and exposes them as final fields; inflate, the only way in, inflates with no parent. The texts
 * cover the planned, actual and work times, the two differences, the vehicle with its object type,
 * the driver and the alerts.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the lay_calme_bex_summary layout: the close button and one job's times, vehicle, driver and alerts. */
public final class CalmeBexSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers can attach a click listener but need a cast for image-specific
   * calls.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final TextView tvJobName;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  @NonNull
  public final TextView tvDifference;

  @NonNull
  public final TextView tvDifferenceEndTime;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvWorkStartTime;

  @NonNull
  public final TextView tvWorkEndTime;

  @NonNull
  public final TextView tvVehicle;

  @NonNull
  public final TextView tvObjectType;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvAlerts;

  /**
   * Every lookup searches from the root, and findViewById returns the first match, so each id is
   * expected once in the layout.
   */
  private CalmeBexSummaryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.ivClose = rootView.findViewById(R.id.ivClose);
    this.tvJobName = rootView.findViewById(R.id.tvJobName);
    this.tvPlannedStartTime = rootView.findViewById(R.id.tvPlannedStartTime);
    this.tvPlannedEndTime = rootView.findViewById(R.id.tvPlannedEndTime);
    this.tvDifference = rootView.findViewById(R.id.tvDifference);
    this.tvDifferenceEndTime = rootView.findViewById(R.id.tvDifferenceEndTime);
    this.tvActualStartTime = rootView.findViewById(R.id.tvActualStartTime);
    this.tvWorkStartTime = rootView.findViewById(R.id.tvWorkStartTime);
    this.tvWorkEndTime = rootView.findViewById(R.id.tvWorkEndTime);
    this.tvVehicle = rootView.findViewById(R.id.tvVehicle);
    this.tvObjectType = rootView.findViewById(R.id.tvObjectType);
    this.tvDriver = rootView.findViewById(R.id.tvDriver);
    this.tvAlerts = rootView.findViewById(R.id.tvAlerts);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalmeBexSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A root of any type other than LinearLayout throws ClassCastException at this cast.
    return new CalmeBexSummaryBinding((LinearLayout) inflater.inflate(R.layout.lay_calme_bex_summary, null, false));
  }
}
