/*
 * Wraps an inflated map-info panel: bind checks that all five views exist, then stores them with
 * the root for getRoot. The root must be a LinearLayout, or the cast in bind fails.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the lay_map_info layout: the panel under a map with the place shown, its
 * duration, and the distance, speed and time rows that a screen hides when it has none.
 */
public final class LayMapInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final View distanceView;

  @NonNull
  public final View speedView;

  @NonNull
  public final View timeView;

  /**
   * Private, so bind is the only way to build one, and every field has passed its null check
   * first.
   */
  private LayMapInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView locationText,
      @NonNull TextView durationText, @NonNull View distanceView, @NonNull View speedView, @NonNull View timeView) {
    this.rootView = rootView;
    this.locationText = locationText;
    this.durationText = durationText;
    this.distanceView = distanceView;
    this.speedView = speedView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayMapInfoBinding bind(@NonNull View rootView) {
    // The order of ids fixes the indexes used below: entries 0 and 1 are cast to TextView, and 2
    // to 4 stay plain Views.
    int[] ids = {R.id.locationText, R.id.durationText, R.id.distanceView, R.id.speedView, R.id.timeView};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        // Stops at the first missing id; if speedView is absent, i is 3 and the message ends with
        // that id's resource name, such as id/speedView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new LayMapInfoBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], views[2], views[3],
        views[4]);
  }
}
