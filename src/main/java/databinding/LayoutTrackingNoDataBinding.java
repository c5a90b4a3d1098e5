/*
 * Binds the tracking sheet's empty-state include, a FrameLayout holding one TextView. Like its
 * parent binding it is built only through bind, from a root that has already been inflated
 * elsewhere.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the layout_tracking_no_data layout: the live map sheet's "No data" text. */
public final class LayoutTrackingNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView tvNoData;

  private LayoutTrackingNoDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The lookup is confined to this include, so tvNoData must be inside it.
    tvNoData = rootView.findViewById(R.id.tvNoData);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackingNoDataBinding bind(@NonNull View root) {
    // The root passed in must be a FrameLayout, or this cast throws.
    return new LayoutTrackingNoDataBinding((FrameLayout) root);
  }
}
