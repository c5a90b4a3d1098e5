/*
 * Inflates one job's detail card and holds references to its views. These are the status,
 * duration, actual and planned start and end times, alert count, visited, missed, early and
 * delayed checkpoint counts, checkpoint progress bar, distances and summary. There is no bind
 * method: instances come only from inflate, which hands the new root to the constructor. The
 * constructor looks each child up once by id and does not check whether it was found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handles to the lay_job_detail_card layout: one job's card with its status, times,
 * checkpoint progress and distance.
 */
public final class JobDetailCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvJobDuration;

  @NonNull
  public final TextView tvActualStartTime;

  @NonNull
  public final TextView tvActualEndTime;

  @NonNull
  public final TextView tvPlannedStartTime;

  @NonNull
  public final TextView tvPlannedEndTime;

  @NonNull
  public final TextView tvAlerts;

  @NonNull
  public final TextView tvVisitedPoints;

  @NonNull
  public final TextView tvMissedPoints;

  /**
   * The only view in the card that is not text; setting its progress and range is left to the
   * caller.
   */
  @NonNull
  public final ProgressBar progressCheckpoints;

  @NonNull
  public final TextView tvCheckpointsStatus;

  @NonNull
  public final TextView tvJobDistance;

  @NonNull
  public final TextView tvDistanceCompleted;

  @NonNull
  public final TextView tvEarlyVisitedPoints;

  @NonNull
  public final TextView tvDelayedVisitedPoints;

  @NonNull
  public final TextView tvVisitedPointsSummary;

  /**
   * Every view is found under the root by id. The fields are final, so showing another job in the
   * same card means updating these same views, not rebinding.
   */
  private JobDetailCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvStatus = rootView.findViewById(R.id.tvStatus);
    this.tvJobDuration = rootView.findViewById(R.id.tvJobDuration);
    this.tvActualStartTime = rootView.findViewById(R.id.tvActualStartTime);
    this.tvActualEndTime = rootView.findViewById(R.id.tvActualEndTime);
    this.tvPlannedStartTime = rootView.findViewById(R.id.tvPlannedStartTime);
    this.tvPlannedEndTime = rootView.findViewById(R.id.tvPlannedEndTime);
    this.tvAlerts = rootView.findViewById(R.id.tvAlerts);
    this.tvVisitedPoints = rootView.findViewById(R.id.tvVisitedPoints);
    this.tvMissedPoints = rootView.findViewById(R.id.tvMissedPoints);
    this.progressCheckpoints = rootView.findViewById(R.id.progressCheckpoints);
    this.tvCheckpointsStatus = rootView.findViewById(R.id.tvCheckpointsStatus);
    this.tvJobDistance = rootView.findViewById(R.id.tvJobDistance);
    this.tvDistanceCompleted = rootView.findViewById(R.id.tvDistanceCompleted);
    this.tvEarlyVisitedPoints = rootView.findViewById(R.id.tvEarlyVisitedPoints);
    this.tvDelayedVisitedPoints = rootView.findViewById(R.id.tvDelayedVisitedPoints);
    this.tvVisitedPointsSummary = rootView.findViewById(R.id.tvVisitedPointsSummary);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so the parent only supplies layout parameters. The root is added
    // explicitly below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lay_job_detail_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a LinearLayout.
    return new JobDetailCardBinding((LinearLayout) root);
  }
}
