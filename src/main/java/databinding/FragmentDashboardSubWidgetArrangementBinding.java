/*
 * Binds the sub-widget arrangement layout: a RecyclerView and a plain View used as the empty
 * state, both under a FrameLayout root. The constructor takes the raw View and does the cast
 * itself, so inflate passes the tree straight through.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the fragment_dashboard_sub_widget_arrangement layout: the sub widgets, or a no-data view. */
public final class FragmentDashboardSubWidgetArrangementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final RecyclerView rvSubWidget;
  @NonNull
  public final View layNoData;

  private FragmentDashboardSubWidgetArrangementBinding(@NonNull View root) {
    // Because the cast is in the constructor, a wrong root type fails as soon as the binding is
    // built.
    this.rootView = (FrameLayout) root;
    this.rvSubWidget = root.findViewById(R.id.rvSubWidget);
    // layNoData is typed only as View, so through this binding a caller can act on the container
    // as a whole, for example its visibility, but cannot reach its children.
    this.layNoData = root.findViewById(R.id.layNoData);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSubWidgetArrangementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params resolve against parent; attaching is left to the check below so the root is never
    // added twice.
    View root = inflater.inflate(R.layout.fragment_dashboard_sub_widget_arrangement, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return new FragmentDashboardSubWidgetArrangementBinding(root);
  }
}
