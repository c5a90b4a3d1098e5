/*
 * Looks up the eight text views of the visit panel once in the constructor and exposes them as
 * final fields. inflate is the only entry point, and getRoot hands back the LinearLayout root for
 * the caller to attach.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handles to the activity_geofence_map layout: the map's container and the visit's panel. */
public final class ActivityGeofenceMapBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView tvGeofenceNo;
  public final TextView tvArrivalLocation;
  public final TextView tvDepartLocation;
  public final TextView tvArrivalTime;
  public final TextView tvDepartureTime;
  public final TextView tvDuration;
  public final TextView tvTravelDistance;
  public final TextView tvDistanceUnit;

  private ActivityGeofenceMapBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    tvGeofenceNo = rootView.findViewById(R.id.tvGeofenceNo);
    tvArrivalLocation = rootView.findViewById(R.id.tvArrivalLocation);
    tvDepartLocation = rootView.findViewById(R.id.tvDepartLocation);
    tvArrivalTime = rootView.findViewById(R.id.tvArrivalTime);
    tvDepartureTime = rootView.findViewById(R.id.tvDepartureTime);
    tvDuration = rootView.findViewById(R.id.tvDuration);
    tvTravelDistance = rootView.findViewById(R.id.tvTravelDistance);
    tvDistanceUnit = rootView.findViewById(R.id.tvDistanceUnit);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeofenceMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A root that is not a LinearLayout fails here with ClassCastException before any lookup runs.
    return new ActivityGeofenceMapBinding((LinearLayout) inflater.inflate(R.layout.activity_geofence_map, null, false));
  }
}
