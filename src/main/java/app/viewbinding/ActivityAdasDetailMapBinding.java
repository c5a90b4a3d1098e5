/*
 * Inflates the ADAS detail map layout and exposes its LinearLayout root, map container and two
 * buttons as typed fields. Only a no-parent inflate exists, so the root comes back unattached.
 * Child views are found by id and stored without checks, so each id must exist in the layout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_adas_detail_map layout: the map of an ADAS event, with buttons that
 * open its image and its video.
 */
public final class ActivityAdasDetailMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Button btnImage;

  @NonNull
  public final Button btnVideo;

  private ActivityAdasDetailMapBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mapContainer,
      @NonNull Button btnImage, @NonNull Button btnVideo) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.btnImage = btnImage;
    this.btnVideo = btnVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdasDetailMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root's layout_ attributes, so the container the
    // root is later added to decides its size.
    View root = inflater.inflate(R.layout.activity_adas_detail_map, null, false);
    // The cast needs the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActivityAdasDetailMapBinding((LinearLayout) root, root.findViewById(R.id.mapContainer),
        root.findViewById(R.id.btnImage), root.findViewById(R.id.btnVideo));
  }
}
