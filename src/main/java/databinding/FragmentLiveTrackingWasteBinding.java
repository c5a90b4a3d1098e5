/*
 * Binds the waste live-tracking layout: a map container, six buttons, and the included bottom
 * sheet as a nested binding. The constructor looks up its direct views, then hands the include's
 * root to LayoutTrackingDetailsBinding.bind, which in turn binds its own no-data include. One
 * inflate call therefore yields the whole three-level tree of bindings, all sharing the same view
 * hierarchy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the fragment_live_tracking_waste layout: the live map's container, the small
 * buttons over it and the bottom sheet of jobs and vehicles (panelTrackingDetails).
 */
public final class FragmentLiveTrackingWasteBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final FrameLayout mapContainer;
  @NonNull
  public final Button mapTypeButton;
  @NonNull
  public final Button filterButton;
  @NonNull
  public final Button loadFilterButton;
  @NonNull
  public final Button refreshButton;
  @NonNull
  public final Button areaButton;
  @NonNull
  public final Button shareButton;
  @NonNull
  public final LayoutTrackingDetailsBinding panelTrackingDetails;

  private FragmentLiveTrackingWasteBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // The resource id is map_container with underscores, unlike the camelCase field it fills.
    mapContainer = rootView.findViewById(R.id.map_container);
    mapTypeButton = rootView.findViewById(R.id.mapTypeButton);
    filterButton = rootView.findViewById(R.id.filterButton);
    loadFilterButton = rootView.findViewById(R.id.loadFilterButton);
    refreshButton = rootView.findViewById(R.id.refreshButton);
    areaButton = rootView.findViewById(R.id.areaButton);
    shareButton = rootView.findViewById(R.id.shareButton);
    // The include's view must exist and be a LinearLayout, since bind casts it; the nested
    // binding's lookups are then confined to that subtree.
    panelTrackingDetails = LayoutTrackingDetailsBinding.bind(rootView.findViewById(R.id.panelTrackingDetails));
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTrackingWasteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root's layout_ attributes are not
    // resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTrackingWasteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_tracking_waste, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    // The layout's root must be a CoordinatorLayout, or this cast throws.
    return new FragmentLiveTrackingWasteBinding((CoordinatorLayout) root);
  }
}
