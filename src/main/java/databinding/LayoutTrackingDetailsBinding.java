/*
 * Binds the bottom-sheet layout from an already-inflated root: an app bar holding a toggle group
 * and a job RecyclerView, a search view, a header row, a second RecyclerView, and a nested no-data
 * binding. It offers only bind, so the root always comes from elsewhere, such as the include found
 * by FragmentLiveTrackingWasteBinding. The constructor looks up the direct views, then binds the
 * no-data include by passing its root to LayoutTrackingNoDataBinding.bind.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Typed handle to the layout_tracking_details layout, the live map's bottom sheet: the job/vehicle
 * toggle, the status chips (jobList), the search, the job header, the rows (vehicleList) and the
 * no-data text. The root is the sheet itself (panelTrackingTooltip).
 */
public final class LayoutTrackingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout panelTrackingTooltip;
  @NonNull
  public final AppBarLayout panelTrackingList;
  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;
  @NonNull
  public final RecyclerView jobList;
  @NonNull
  public final SearchView searchView;
  @NonNull
  public final LinearLayout layBinHeader;
  @NonNull
  public final RecyclerView vehicleList;
  @NonNull
  public final LayoutTrackingNoDataBinding layNoData;

  private LayoutTrackingDetailsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // panelTrackingTooltip aliases the root rather than being looked up, so both fields point to
    // the same LinearLayout.
    panelTrackingTooltip = rootView;
    panelTrackingList = rootView.findViewById(R.id.panelTrackingList);
    toggleGroup = rootView.findViewById(R.id.toggleGroup);
    // The chip list has the id jobList and the row list has the id vehicleList; each id is bound
    // to the field of the same name.
    jobList = rootView.findViewById(R.id.jobList);
    searchView = rootView.findViewById(R.id.searchView);
    layBinHeader = rootView.findViewById(R.id.layBinHeader);
    vehicleList = rootView.findViewById(R.id.vehicleList);
    // The layNoData include must be a FrameLayout, since bind casts it; its own binding looks for
    // tvNoData only inside that subtree.
    layNoData = LayoutTrackingNoDataBinding.bind(rootView.findViewById(R.id.layNoData));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller supplies an already-inflated root; the cast requires it to be a LinearLayout.
   */
  @NonNull
  public static LayoutTrackingDetailsBinding bind(@NonNull View root) {
    return new LayoutTrackingDetailsBinding((LinearLayout) root);
  }
}
